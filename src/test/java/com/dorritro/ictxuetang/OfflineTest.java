/*
 * Covers downloading course videos for offline use, the download progress screen and the cache
 * screen. Before each test the shared download task list is emptied, StatFs figures are registered
 * for the SD path, and a user logs in. chooseTwoVideos goes from a home page web link through
 * course detail to the course list, picks both videos and confirms, leaving two rows with status 0
 * in ItemInfoDB; its returned intent starts DownloadProgressActivity. Tests then read rows by
 * status, where status 3 marks finished downloads, and check list rows, files on disk and confirm
 * dialogs.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.ictxuetang.activity.CacheActivity;
import com.dorritro.ictxuetang.activity.CourseDetailActivity;
import com.dorritro.ictxuetang.activity.CourseListActivity;
import com.dorritro.ictxuetang.activity.DownloadProgressActivity;
import com.dorritro.ictxuetang.activity.MediaActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.GlobalDownloadTasks;
import com.dorritro.ictxuetang.database.ItemInfoDB;
import com.dorritro.ictxuetang.model.ItemInfo;
import com.dorritro.ictxuetang.util.FileUtils;
import com.dorritro.ictxuetang.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;

import server.StubServer;

@Config(qualifiers = "w400dp-h900dp")
public class OfflineTest extends ServerTest {

    @Before
    public void roomToDownload() throws Exception {
        // The task list is shared through getInstance, so it is emptied before each test.
        GlobalDownloadTasks.getInstance().getDownloadTasks().clear();
        // Registers StatFs figures for the app's SD path, so space read there comes from these
        // values and not the host filesystem.
        ShadowStatFs.registerStats(FileUtils.getInstance().getSDPATH(), 100000, 100000, 100000);
        login("13800000000", "demo1234");
    }

    /**
     * Opens the free course, then its download entry, and chooses its two videos.
     */
    private Intent chooseTwoVideos() throws InterruptedException {
        // Stored as accepted before HomeActivity starts.
        SpUtil.getInstance().put(Constant.Privacy, true);
        HomeActivity home = launch(HomeActivity.class);
        // The tapped link carries the course detail jump for activity act-net.
        HomeTest.tapLink(home, R.id.web_content, "ictjs://jump?msg=courseDetail&activityId=act-net");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        CourseDetailActivity detail = launch(CourseDetailActivity.class, shadowOf(home).getNextStartedActivity());
        run(300);
        click(detail.findViewById(R.id.view_download));
        CourseListActivity list = launch(CourseListActivity.class, shadowOf(detail).getNextStartedActivity());
        run(300);
        // Each title's parent is the tappable row; once both are chosen, select-all shows as
        // selected because the course has these two videos.
        click((android.view.View) CourseDetailTest.findText(list.getWindow().getDecorView(), "1.1 什么是网络").getParent());
        click((android.view.View) CourseDetailTest.findText(list.getWindow().getDecorView(), "1.2 网络分层").getParent());
        assertTrue(list.findViewById(R.id.btn_select_all).isSelected());
        click(list.findViewById(R.id.btn_confirm));
        // Confirming inserts one row per chosen video with status 0 before any download runs.
        assertEquals(2, rows("status=?", "0").size());
        return shadowOf(list).getNextStartedActivity();
    }

    private static List<ItemInfo> rows(String selection, String arg) {
        return new ItemInfoDB(app(), ItemInfoDB.TABLE_HOME_PAGE).queryData(selection, new String[]{arg});
    }

    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.rv_content);
    }

    @Test
    public void chosenWaresDownloadAndLeaveTheList() throws Exception {
        DownloadProgressActivity progress = launch(DownloadProgressActivity.class, chooseTwoVideos());
        // The list empties once both downloads finish; both rows then have status 3 and each file
        // is over 2000 bytes.
        waitFor(() -> list(progress).getAdapter().getItemCount() == 0);
        List<ItemInfo> done = rows("status=?", "3");
        assertEquals(2, done.size());
        for (ItemInfo ware : done) {
            assertTrue(new File(ware.getFilePath()).length() > 2000);
        }
    }

    @Test
    public void pauseAllThenStartAll() throws Exception {
        Intent intent = chooseTwoVideos();
        // The port is kept so the server can restart on it later, since the queued download URLs
        // already name it.
        int port = server.port();
        server.stop();
        DownloadProgressActivity progress = launch(DownloadProgressActivity.class, intent);
        // With the server stopped, the first row shows the failed text; choose_all then pauses
        // every row.
        waitFor(() -> "下载失败".equals(statusOfRow(progress, 0)));
        click(progress.findViewById(R.id.choose_all));
        run(300);
        assertEquals("已暂停", statusOfRow(progress, 0));

        // After a restart on the same port, this screen's delete button resumes the downloads: the
        // list empties and both rows reach status 3.
        server = StubServer.start(port);
        click(progress.findViewById(R.id.delete));
        waitFor(() -> list(progress).getAdapter().getItemCount() == 0);
        assertEquals(2, rows("status=?", "3").size());
    }

    private static String statusOfRow(DownloadProgressActivity progress, int position) {
        // Gives null while no row is laid out at that position, which waitFor treats as not yet.
        return list(progress).getChildCount() <= position ? null
                : ((TextView) list(progress).getChildAt(position).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void manageSelectAndDeleteRemovesRowAndFile() throws Exception {
        Intent intent = chooseTwoVideos();
        server.stop();
        DownloadProgressActivity progress = launch(DownloadProgressActivity.class, intent);
        waitFor(() -> "下载失败".equals(statusOfRow(progress, 0)));
        // Writes a file at the first pending row's path, so deleting that row must also remove it
        // from disk.
        File partial = new File(rows("status=?", "0").get(0).getFilePath());
        FileUtils.newFile(partial.getPath(), "part of a download");

        // tv_right_item switches to manage mode; one row is picked, deleted and confirmed, leaving
        // one list row and one status-0 row.
        click(progress.findViewById(R.id.tv_right_item));
        click(list(progress).getChildAt(0));
        click(progress.findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        assertEquals(1, list(progress).getAdapter().getItemCount());
        assertFalse(partial.exists());
        assertEquals(1, rows("status=?", "0").size());
    }

    @Test
    public void aRowWhoseDownloadNeverStartedCanBeDeleted() throws Exception {
        chooseTwoVideos();
        // Started without the course list's intent, so the rows come only from the database and no
        // download began on this screen.
        DownloadProgressActivity progress = launch(DownloadProgressActivity.class);
        run(100);
        click(progress.findViewById(R.id.tv_right_item));
        // Deletes the second row, which leaves the first one in both the list and the database.
        click(list(progress).getChildAt(1));
        click(progress.findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        assertEquals(1, list(progress).getAdapter().getItemCount());
        assertEquals(1, rows("status=?", "0").size());
    }

    @Test
    public void cacheListsTheFinishedCourseAndPlaysAWare() throws Exception {
        DownloadProgressActivity progress = launch(DownloadProgressActivity.class, chooseTwoVideos());
        waitFor(() -> list(progress).getAdapter().getItemCount() == 0);

        CacheActivity cache = launch(CacheActivity.class);
        run(100);
        // The cache list shows the one finished course with a count of two chapters; tapping it
        // lists its wares, and tapping the first starts playback.
        assertEquals(1, list(cache).getAdapter().getItemCount());
        assertEquals("2章节", ((TextView) list(cache).getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        click(list(cache).getChildAt(0));
        run(100);
        assertEquals("1.1 什么是网络", ((TextView) list(cache).getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        click(list(cache).getChildAt(0));
        Intent play = shadowOf(cache).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), play.getComponent().getClassName());
        String path = play.getStringExtra(Constant.FilePath);
        assertTrue(new File(path).exists());
        MediaActivity media = launch(MediaActivity.class, play);
        // The video view's current URL is the local file path passed in the intent.
        assertEquals(path, ((com.dorritro.ictxuetang.custom.MyJZVD) media.findViewById(R.id.view_video)).jzDataSource.getCurrentUrl());

        // Deleting the ware in manage mode removes its file and leaves one finished row.
        click(cache.findViewById(R.id.tv_right_item));
        click(list(cache).getChildAt(0));
        click(cache.findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        assertFalse(new File(path).exists());
        assertEquals(1, rows("status=?", "3").size());
    }
}
