/*
 * Exercises the course detail screen against the ServerTest backend: pricing and purchase locks,
 * share-sheet restore, collecting, play records and document download. Each test reaches the
 * screen the way a user does: it logs in, taps a course link in the home page's WebView and
 * launches the activity from the intent the home screen starts. Results are read back from the
 * server through send with the same Url requests and models the app uses, so they show what the
 * backend stored.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.dorritro.ictxuetang.activity.CourseDetailActivity;
import com.dorritro.ictxuetang.activity.PdfReaderActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.dorritro.ictxuetang.custom.MyJZVD;
import com.dorritro.ictxuetang.model.CourseDetailModel;
import com.dorritro.ictxuetang.model.MovieProgressModel;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.util.SpUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@Config(qualifiers = "w400dp-h900dp")
public class CourseDetailTest extends ServerTest {

    /**
     * Opens a course as the web home's link does, logged in as the demo user.
     */
    private CourseDetailActivity openCourse(String link) throws InterruptedException {
        login("13800000000", "demo1234");
        // Marks the privacy terms as agreed, so home opens without its first-start dialog.
        SpUtil.getInstance().put(Constant.Privacy, true);
        HomeActivity home = launch(HomeActivity.class);
        // tapLink first clears earlier queued starts, so the start awaited below comes from this
        // link.
        HomeTest.tapLink(home, R.id.web_content, link);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        CourseDetailActivity detail = launch(CourseDetailActivity.class, intent);
        run(300);
        return detail;
    }

    @Test
    public void aFreeCourseOpensItsFirstFreeVideoWithAToken() throws Exception {
        CourseDetailActivity detail = openCourse("ictjs://jump?msg=courseDetail&activityId=act-net");
        MyJZVD video = detail.findViewById(R.id.view_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        String url = video.jzDataSource.getCurrentUrl().toString();
        // The URL points at the local test server's lesson file and carries a token query
        // parameter.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/files/lesson1.mp4?token="));
        assertEquals("免费", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void aShareSheetTheSystemRestoresClosesInsteadOfCrashing() throws Exception {
        CourseDetailActivity opened = openCourse("ictjs://jump?msg=courseDetail&activityId=act-net");
        // A second, tracked controller over the same intent, which this test can recreate.
        ActivityController<CourseDetailActivity> detail = track(Robolectric.buildActivity(CourseDetailActivity.class, opened.getIntent()).setup());
        click(detail.get().findViewById(R.id.view_share));
        // The share sheet is a fragment added under the tag "dialog".
        assertNotNull(detail.get().getSupportFragmentManager().findFragmentByTag("dialog"));
        // Recreating rebuilds the activity as the system does after a configuration change,
        // restoring its fragments.
        detail.recreate();
        // Runs the posted main-thread work, so the restored fragment transactions finish before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detail.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /**
     * The shown view with this text, e.g. a ware's row title in the catalogue.
     */
    static View findText(View root, String text) {
        // isShown also needs every ancestor to be visible, so hidden copies of the same title are
        // passed over. The search goes depth-first in child order, and the first match wins.
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapWare(CourseDetailActivity detail, String name) {
        // The title's parent is taken as the clickable row; a title that is not found fails here
        // with a NullPointerException.
        click((View) findText(detail.getWindow().getDecorView(), name).getParent());
    }

    @Test
    public void aPaidCourseStaysUnboughtAndLocksItsWares() throws Exception {
        CourseDetailActivity detail = openCourse("ictjs://jump?msg=courseDetail&activityId=act-5g&promotionId=promo-5g");
        TextView buy = detail.findViewById(R.id.tv_ibuy);
        // The buy label turning to 立即购买 ("buy now") marks that the purchase state has loaded as
        // unbought.
        waitFor(() -> "立即购买".contentEquals(buy.getText()));
        assertEquals("¥49.0", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        MyJZVD video = detail.findViewById(R.id.view_video);
        Object firstVideo = video.jzDataSource.getCurrentUrl();

        tapWare(detail, "1.2 5G 关键技术");
        // A locked ware only shows a toast saying it can be studied after purchase, and the video
        // stays on its first URL.
        assertEquals("购买后即可学习", toast());
        assertEquals(firstVideo, video.jzDataSource.getCurrentUrl());
        click(buy);
        // Buying opens a web page whose URL names this course as commodity_id.
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra(Constant.WebUrl).contains("commodity_id=act-5g"));

        // A course free to members offers VIP registration next to tv_buy, while the tv_ibuy
        // button stays hidden.
        CourseDetailActivity memberFree = openCourse("ictjs://jump?msg=courseDetail&activityId=act-route");
        View vipRegister = memberFree.findViewById(R.id.tv_vip_register);
        waitFor(() -> vipRegister.isShown());
        assertTrue(memberFree.findViewById(R.id.tv_buy).isShown());
        assertFalse(memberFree.findViewById(R.id.tv_ibuy).isShown());
        tapWare(memberFree, "1.2 OSPF");
        assertEquals("购买后即可学习", toast());
        click(vipRegister);
        assertEquals(WebUrl.getInstance().vip, shadowOf(memberFree).getNextStartedActivity().getStringExtra(Constant.WebUrl));
    }

    @Test
    public void collectingAndUncollectingReachTheServer() throws Exception {
        CourseDetailActivity detail = openCourse("ictjs://jump?msg=courseDetail&activityId=act-net");
        TextView saved = detail.findViewById(R.id.video_save);
        click(detail.findViewById(R.id.image_save));
        // Waits for the label text first, then asks the server, so the check sees the stored
        // result of the request.
        waitFor(() -> "已收藏".contentEquals(saved.getText()));
        assertTrue(courseIsCollected());
        click(detail.findViewById(R.id.image_save));
        waitFor(() -> "收藏".contentEquals(saved.getText()));
        assertFalse(courseIsCollected());
    }

    private boolean courseIsCollected() throws InterruptedException {
        // Fetches the course details for act-net again and reads the collection flag that the
        // server returns.
        return send(OkGo.<RamtopResponse<CourseDetailModel>>get(Url.getInstance().getCourseDetails).params("activityId", "act-net"),
                new TypeToken<RamtopResponse<CourseDetailModel>>() {
                }.getType()).body().body.isCollection();
    }

    @Test
    public void aPlayedWareSendsARecordThatTheProgressShows() throws Exception {
        CourseDetailActivity detail = openCourse("ictjs://jump?msg=courseDetail&activityId=act-net");
        MyJZVD video = detail.findViewById(R.id.view_video);
        // Every data source the shadow player opens reports 3000 ms of media and prepares without
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Sets the player library's Wi-Fi tip flag as already shown before playback starts.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        click(video.startButton);
        // The surface is handed to the texture view's listener directly, with a size of 160×90.
        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 160, 90);
        // The player plays at once a URL that holds "mp3", "aac" and the like, which the token can.
        waitFor(() -> video.state == Jzvd.STATE_PREPARED || video.state == Jzvd.STATE_PLAYING);
        // The media player reports its first frame, and the player shows it as playing.
        shadowOf(((JZMediaSystem) video.mediaInterface).mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        waitFor(() -> video.state == Jzvd.STATE_PLAYING);
        // Two seconds of playback pass before the second tap on the start button, which the test
        // expects to send the record.
        run(2000);
        click(video.startButton);
        waitFor(() -> {
            try {
                // The wait condition cannot throw a checked exception, so an interrupt is rethrown
                // as an AssertionError.
                return progressOfFirstWare() != null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // The record carries the position reached, two of the video's three seconds.
        assertEquals(2, progressOfFirstWare().getCourseWareStudyProcessTime());
    }

    private MovieProgressModel.ActivityCourseEsBoListDTO.CourseWareViewTimeEsBoListDTO progressOfFirstWare() throws InterruptedException {
        // Reads the server's progress for act-net and looks in the first course of its list for
        // the ware acw-net-1; the result is null until that ware has a record.
        MovieProgressModel progress = send(OkGo.<RamtopResponse<MovieProgressModel>>get(Url.getInstance().getCourseProgress)
                .params("activityId", "act-net"), new TypeToken<RamtopResponse<MovieProgressModel>>() {
        }.getType()).body().body;
        for (MovieProgressModel.ActivityCourseEsBoListDTO.CourseWareViewTimeEsBoListDTO ware
                : progress.getActivityCourseEsBoList().get(0).getCourseWareViewTimeEsBoList()) {
            if (ware.getActivityCourseWareId().equals("acw-net-1")) {
                return ware;
            }
        }
        return null;
    }

    @Test
    public void aDocumentWareIsDownloadedIntoTheReader() throws Exception {
        CourseDetailActivity detail = openCourse("ictjs://jump?msg=courseDetail&activityId=act-net");
        // 1.3 讲义 is the handout, a PDF ware.
        tapWare(detail, "1.3 讲义");
        Intent reader = shadowOf(detail).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertTrue(reader.getStringExtra(Constant.WebUrl).contains("/files/notes1.pdf?token="));
        PdfReaderActivity pdf = launch(PdfReaderActivity.class, reader);
        File file = new File(pdf.getCacheDir(), "notes1.pdf");
        // The reader saves the file under its own name in the cache directory; the wait ends once
        // the file holds the 596 bytes the test expects.
        waitFor(() -> file.length() == 596);
    }
}
