/*
 * Checks HomeActivity's study and profile tabs, first logged out and then after login, against the
 * data held in server.backend.data. homeOnTab stores the privacy flag, launches HomeActivity,
 * clicks a tab and returns the window's root view. row gives the first row of a RecyclerView, and
 * text reads a TextView under a root. opened clicks an entry and takes the next activity started
 * on the application. The tests log in and post through send before they open the tab, so the
 * tab's own requests already see that state.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import com.dorritro.ictxuetang.activity.AccountActivity;
import com.dorritro.ictxuetang.activity.CourseDetailActivity;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.LearningRecordModel;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import org.junit.Test;

public class StudyProfileTest extends ServerTest {

    /**
     * @return the screen of a HomeActivity showing the tab
     */
    private static View homeOnTab(int tab) {
        // The flag is written before launch, so it is already set when HomeActivity starts.
        SpUtil.getInstance().put(Constant.Privacy, true);
        HomeActivity home = launch(HomeActivity.class);
        click(home.findViewById(tab));
        return home.getWindow().getDecorView();
    }

    private static View row(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Gives null for an empty list. getChildAt(0) is the first laid-out row, which is adapter
        // position 0 only while the list is not scrolled.
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    private static String text(View root, int id) {
        // Throws NullPointerException when root has no view with that id, and ClassCastException
        // when the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theStudyTabShowsWhatTheServerComputedFromTheRecords() throws Exception {
        View loggedOut = homeOnTab(R.id.tab_study);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.view_need_login).getVisibility());

        login("13800000000", "demo1234");
        LearningRecordModel record = new LearningRecordModel("crs-net-1", "第一章", "cw-net-1", "1.1", "act-net", 9,
                "网络基础入门", "视频", "k-net", "网络", 3, 3, 90, null);
        // The record goes as a JSON body to the videoAnalysis URL, and the tab is opened only
        // after send, so the tab's data can include it.
        send(OkGo.<RamtopResponse<String>>post(Url.getInstance().videoAnalysis).upJson(new Gson().toJson(record)),
                new TypeToken<RamtopResponse<String>>() {
                }.getType());
        View home = homeOnTab(R.id.tab_study);
        waitFor(() -> "1".equals(text(home, R.id.tv_days)));
        assertEquals(View.GONE, home.findViewById(R.id.view_need_login).getVisibility());
        // The week's and the total study time come from two requests, each in its own time.
        waitFor(() -> "1".equals(text(home, R.id.tv_hours)) && "1".equals(text(home, R.id.tv_mins)));
        assertEquals("本周学习(分钟)", text(home, R.id.tv_week_desc));
        // This waits for the content row and its tv_progress view, which the asserts below read;
        // the rv_recent row gets no wait of its own.
        waitFor(() -> row(home, R.id.rv_content) != null && row(home, R.id.rv_content).findViewById(R.id.tv_progress) != null);
        assertEquals("网络基础入门", text(row(home, R.id.rv_recent), R.id.tv_title));
        assertEquals("33%", text(row(home, R.id.rv_content), R.id.tv_progress));

        click(row(home, R.id.rv_content));
        // peek leaves the intent queued, so the get that follows still takes it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(CourseDetailActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCoursesListACourseThatHasNoPropertyName() throws Exception {
        // Every course in the shared backend data loses propertyName before login, so the list
        // must cope with a course that lacks it.
        for (JsonElement course : server.backend.data.getAsJsonArray("courses")) {
            course.getAsJsonObject().remove("propertyName");
        }
        login("13800000000", "demo1234");
        // isSpliceUrl(true) makes OkGo append activityId to the URL of this POST instead of
        // sending it in the body.
        send(OkGo.<RamtopResponse<String>>post(Url.getInstance().addCourse).isSpliceUrl(true).params("activityId", "act-net"),
                new TypeToken<RamtopResponse<String>>() {
                }.getType());
        View home = homeOnTab(R.id.tab_study);
        waitFor(() -> row(home, R.id.rv_content) != null && row(home, R.id.rv_content).findViewById(R.id.tv_title) != null);
        assertEquals("网络基础入门", text(row(home, R.id.rv_content), R.id.tv_title));
    }

    @Test
    public void theProfileShowsTheUserOrTheLoginTexts() throws Exception {
        View loggedOut = homeOnTab(R.id.tab_mine);
        assertEquals("立即登录", text(loggedOut, R.id.tv_name));
        assertEquals("加入ICT会员", text(loggedOut, R.id.member_info));
        // Logged out, the save entry opens LoginAuthActivity; after login the same entry gives the
        // mySave page instead.
        assertEquals(LoginAuthActivity.class.getName(), opened(loggedOut, R.id.view_save).getComponent().getClassName());
        assertEquals(WebUrl.getInstance().about, opened(loggedOut, R.id.view_about).getStringExtra(Constant.WebUrl));

        login("13800000000", "demo1234");
        View home = homeOnTab(R.id.tab_mine);
        waitFor(() -> "学员小王".equals(text(home, R.id.tv_name)));
        // Waits for the first user's headImg in the backend data to end with /files/avatar.png
        // before the description text is checked.
        waitFor(() -> server.backend.data.getAsJsonArray("users").get(0).getAsJsonObject().get("headImg").getAsString().endsWith("/files/avatar.png"));
        assertTrue(text(home, R.id.tv_personal_desc).length() > 0);
        assertEquals(AccountActivity.class.getName(), opened(home, R.id.view_account).getComponent().getClassName());
        assertEquals(WebUrl.getInstance().mySave, opened(home, R.id.view_save).getStringExtra(Constant.WebUrl));
    }

    private static Intent opened(View screen, int entry) {
        // Each call takes the next started activity off the application's queue, so calls must
        // match clicks one for one.
        click(screen.findViewById(entry));
        return shadowOf(app()).getNextStartedActivity();
    }
}
