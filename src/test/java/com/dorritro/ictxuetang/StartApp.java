/*
 * Walks the app from its launcher entry through each home tab and prints the visible text of every
 * screen, asserting nothing. collect walks a view tree depth first and keeps the non-empty text of
 * each shown TextView. print joins those texts as "[screen] a | b". start resolves the launcher
 * activity through the package manager and waits for the splash's ad and then its next activity.
 * It then launches HomeActivity with that intent, accepts the first-run dialog and clicks the four
 * tabs in order.
 */
package com.dorritro.ictxuetang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host does, from the launcher activity, against the backend stand-in, and
 * prints what the screens show. Run it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends ServerTest {

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // EditText and Button are TextViews too, so their texts are kept as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[" + screen + "] " + String.join(" | ", texts));
    }

    @Test
    public void start() throws Exception {
        // The host's part: the user allows the permissions the app asks for.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        // get(0) takes the first activity that answers MAIN/LAUNCHER for this package; with no
        // match the list is empty and get throws IndexOutOfBoundsException.
        ResolveInfo info = app().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Naming the resolved class makes the intent explicit, as a launcher's would be.
        launcher.setClassName(app(), info.activityInfo.name);
        Activity splash = launch(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
        print(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        waitFor(() -> splash.findViewById(R.id.layout_ads).isShown());
        print(splash.getClass().getSimpleName() + " with its ad", splash.getWindow().getDecorView());
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Activity home = launch(HomeActivity.class, shadowOf(splash).getNextStartedActivity());
        run(500);
        // getLatestDialog is null when no dialog has been shown, so this line needs HomeActivity
        // to have shown one within run(500).
        print("first-run dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        int[] tabs = {R.id.tab_home, R.id.tab_course, R.id.tab_study, R.id.tab_mine};
        for (int tab : tabs) {
            home.findViewById(tab).performClick();
            run(1500);
            // The label is read back from the tab view, so whatever text the tab shows is printed.
            print("HomeActivity, tab " + ((TextView) home.findViewById(tab)).getText(), home.getWindow().getDecorView());
        }
    }
}
