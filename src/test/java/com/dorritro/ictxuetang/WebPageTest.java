package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorritro.ictxuetang.activity.LivePlayActivity;
import com.dorritro.ictxuetang.activity.SingleWebViewActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import org.junit.Test;

public class WebPageTest extends ServerTest {

    private static SingleWebViewActivity open(String url, String search) {
        Intent intent = new Intent(app(), SingleWebViewActivity.class).putExtra(Constant.WebUrl, url);
        // Without a query the extra is left out entirely instead of being put as null.
        if (search != null) {
            intent.putExtra(Constant.SearchParams, search);
        }
        return launch(SingleWebViewActivity.class, intent);
    }

    private static String title(SingleWebViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString();
    }

    @Test
    public void theLocalDocumentsGetTheirTitles() {
        assertEquals("用户协议", title(open("file:///android_asset/user_service.html", null)));
        assertEquals("隐私政策", title(open("file:///android_asset/privacy_policy.html", null)));
    }

    @Test
    public void theSearchPageShowsTheSearchBarWithTheQuery() {
        SingleWebViewActivity page = open(WebUrl.getInstance().search, "5G");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_search).getVisibility());
        assertEquals("5G", ((EditText) page.findViewById(R.id.et_search)).getText().toString());
        // The about page is opened without a query and must keep the search bar gone.
        assertEquals(View.GONE, open(WebUrl.getInstance().about, null).findViewById(R.id.layout_search).getVisibility());
    }

    @Test
    public void phoneAndMailLinksOpenTheirApps() {
        SingleWebViewActivity page = open(WebUrl.getInstance().main, null);
        // Each link must start an ACTION_VIEW intent whose data string is the link itself, for
        // example tel:4000000000.
        for (String link : new String[]{"tel:4000000000", "mailto:help@example.com"}) {
            HomeTest.tapLink(page, R.id.webview, link);
            Intent app = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, app.getAction());
            assertEquals(link, app.getDataString());
        }
    }

    @Test
    public void jumpLinksOpenPagesAndLiveRooms() throws Exception {
        SingleWebViewActivity page = open(WebUrl.getInstance().main, null);
        HomeTest.tapLink(page, R.id.webview, "ictjs://jump?msg=cict/notification");
        // The msg value cict/notification must lead to the notification page URL under
        // Constant.WebUrl.
        assertEquals(WebUrl.getInstance().notification, shadowOf(page).getNextStartedActivity().getStringExtra(Constant.WebUrl));
        HomeTest.tapLink(page, R.id.webview, "ictjs://jump?msg=liveDetail&activityId=act-live");
        // Logged out, a liveDetail jump opens the login screen instead of the room.
        assertEquals(LoginAuthActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        login("13800000000", "demo1234");
        HomeTest.tapLink(page, R.id.webview, "ictjs://jump?msg=liveDetail&activityId=act-live");
        // After login the room's intent does not come at once, so the test polls for it before
        // taking it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), live.getComponent().getClassName());
        LivePlayActivity room = launch(LivePlayActivity.class, live);
        // 学员小王 is the name of the user logged in above, shown here as the room's marquee.
        assertEquals("学员小王", ((TextView) room.findViewById(R.id.tv_marquee)).getText().toString());
    }
}
