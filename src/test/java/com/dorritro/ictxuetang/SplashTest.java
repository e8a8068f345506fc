/*
 * Checks both ways out of the splash screen, using the backend data the tests share. With the "ad"
 * entry removed, the splash starts HomeActivity and finishes. With the ad present, it first shows
 * layout_ads and then either moves on or follows a tap on the ad. grantPermissions runs before
 * every test, so each splash starts with all three permissions already held. The second test
 * follows the ad's link from the tapped splash through HomeActivity into SingleWebViewActivity.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.dorritro.ictxuetang.activity.SingleWebViewActivity;
import com.dorritro.ictxuetang.activity.SplashActivity;
import com.dorritro.ictxuetang.constant.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends ServerTest {

    @Before
    public void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private SplashActivity start() {
        // setup() takes the activity through create, start, resume and visible, and the controller
        // is handed to track before its activity is returned.
        ActivityController<SplashActivity> controller = track(Robolectric.buildActivity(SplashActivity.class).setup());
        return controller.get();
    }

    @Test
    public void withoutAnAdItGoesHome() throws Exception {
        // This must come before start(), because the splash reads the backend data only after it
        // starts.
        server.backend.data.remove("ad");
        SplashActivity splash = start();
        // peek leaves the intent queued, so the get on the next line still finds it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void theAdShowsThenMovesOnOrOpensItsLink() throws Exception {
        SplashActivity splash = start();
        View ads = splash.findViewById(R.id.layout_ads);
        waitFor(() -> ads.getVisibility() == View.VISIBLE);
        // While the ad is visible nothing has been started yet; HomeActivity follows only after
        // run(5000).
        assertNull(shadowOf(splash).getNextStartedActivity());
        run(5000);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SplashActivity tapped = start();
        waitFor(() -> tapped.findViewById(R.id.layout_ads).getVisibility() == View.VISIBLE);
        tapped.findViewById(R.id.image_ads).performClick();
        Intent home = shadowOf(tapped).getNextStartedActivity();
        String link = "http://127.0.0.1:" + server.port() + "/cict/vip";
        assertEquals(link, home.getStringExtra("adUrl"));

        // Launching HomeActivity with the tapped splash's intent must make it open the adUrl link
        // in SingleWebViewActivity under Constant.WebUrl.
        HomeActivity homeActivity = launch(HomeActivity.class, home);
        Intent page = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(SingleWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(link, page.getStringExtra(Constant.WebUrl));
    }
}
