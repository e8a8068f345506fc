/*
 * Tests the home screen: its first-start privacy dialog, how its WebView's links are routed, the
 * course tab's server data and the file chooser callback. Links are tapped by calling the
 * WebView's client directly with a hand-built request. Each check reads the intents that the
 * screen started through Robolectric's shadows.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.ictxuetang.activity.CourseDetailActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.model.CourseDetailModel;
import com.dorritro.ictxuetang.util.SpUtil;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import org.junit.Test;
import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class HomeTest extends ServerTest {

    private HomeActivity home() {
        return launch(HomeActivity.class);
    }

    static WebResourceRequest request(String url) {
        // A fixed main-frame GET with a user gesture and no headers, so link handling sees an
        // ordinary tap on url.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    /**
     * Taps a link of the page shown by the activity's WebView.
     */
    static void tapLink(Activity activity, int webViewId, String url) {
        // Drains every started intent still queued, so the next one read after this call is the
        // link's.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the next started screen is to come from this link
        }
        WebView webView = activity.findViewById(webViewId);
        // Calls the client's override hook as the WebView would on navigation; the client's answer
        // is ignored.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(url));
    }

    @Test
    public void thePrivacyDialogShowsOnFirstStartOnly() {
        home();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_agree).performClick();
        // Agreeing stores the Privacy key, which the later start below relies on to skip the
        // dialog.
        assertTrue(SpUtil.getInstance().contains(Constant.Privacy));

        home();
        assertNotSame(privacy, ShadowDialog.getLatestDialog());
        // Across both launches only one dialog with an agree button was ever shown, so the second
        // launch skipped it.
        assertTrue(ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.btn_agree) != null).count() == 1);
    }

    @Test
    public void aCourseLinkOpensTheCourseOrLogin() throws Exception {
        // Agreed in advance, so no privacy dialog covers the page.
        SpUtil.getInstance().put(Constant.Privacy, true);
        HomeActivity home = home();
        tapLink(home, R.id.web_content, "ictjs://jump?msg=courseDetail&activityId=act-net");
        // While logged out, a course link leads to the carrier login page instead.
        assertEquals(LoginAuthActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        login("13800000000", "demo1234");
        tapLink(home, R.id.web_content, "ictjs://jump?msg=courseDetail&activityId=act-net");
        // Once logged in, the start comes only after a wait, and its intent carries the course
        // model as a serializable extra.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("网络基础入门", ((CourseDetailModel) detail.getSerializableExtra(Constant.CourseDetailInfo)).getName());
    }

    @Test
    public void aLinkOffTheSiteOpensOutsideTheApp() {
        SpUtil.getInstance().put(Constant.Privacy, true);
        HomeActivity home = home();
        // A host off the app's site goes out through a view intent for the same address.
        tapLink(home, R.id.web_content, "https://elsewhere.example/page");
        Intent outside = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://elsewhere.example/page", outside.getDataString());
        WebView webView = home.findViewById(R.id.web_content);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void theCourseTabShowsTheServersBanners() throws Exception {
        SpUtil.getInstance().put(Constant.Privacy, true);
        HomeActivity home = home();
        click(home.findViewById(R.id.tab_course));
        // The spot list may not exist until the tab's view is built, hence the null check inside
        // the wait.
        waitFor(() -> {
            RecyclerView spots = home.findViewById(R.id.spot_view);
            return spots != null && spots.getAdapter().getItemCount() == 2;
        });
        AutoScrollViewPager banner = home.findViewById(R.id.viewPager);
        // The banner pager also ends up with two pages.
        assertEquals(2, banner.getAdapter().getCount());
    }

    @Test
    public void theFileChooserResultReachesThePage() {
        SpUtil.getInstance().put(Constant.Privacy, true);
        HomeActivity home = home();
        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        WebView webView = home.findViewById(R.id.web_content);
        // chosen::set serves as the page's callback and records the URIs the screen hands back;
        // null file-chooser params are enough here.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::set, null);
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        // Returning RESULT_OK with a data URI must reach the callback as the first element of its
        // array.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", chosen.get()[0].toString());
    }
}
