/*
 * Builds the four-tab home screen and keeps each tab's fragment alive after its first visit. On
 * start, the first tab is shown. If the launching intent carries an ad URL, that page is opened
 * above the home screen. Each tab view's click goes through showTab, which creates the tab's
 * fragment on first use and hides the previous one. The fragments array and current record which
 * fragments exist and which is visible. onActivityResult hands the file picked for the web page to
 * the pending callback, then clears it.
 */
package com.dorritro.ictxuetang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorritro.ictxuetang.activity.SingleWebViewActivity;
import com.dorritro.ictxuetang.base.BaseActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.fragment.MainFragment;
import com.dorritro.ictxuetang.fragment.MineFragment;
import com.dorritro.ictxuetang.fragment.StudyFragment;
import com.dorritro.ictxuetang.fragment.WebMainFragment;
import com.dorritro.ictxuetang.util.ActivityUtil;

/**
 * The main screen: web home, courses, study and profile tabs under a bottom bar.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Request code the web home uses when starting a file picker; onActivityResult only answers
     * the pending callback when this code comes back.
     */
    public static final int FILE_CHOOSER = 1001;
    /**
     * View ids of the bottom-bar tabs; a tab's array index is also its index in fragments and in
     * createFragment.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_course, R.id.tab_study, R.id.tab_mine};

    /** Set by the web home's file chooser; gets the chosen files back. */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * One slot per tab, filled lazily by showTab; a null slot means that tab has not been opened
     * yet.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * Index of the visible tab; -1 before the first showTab, so nothing is hidden on that call.
     */
    private int current = -1;

    @Override
    protected int loadContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViewData() {
        // The home tab is committed before the ad page starts, so it is already there when the
        // user comes back from the ad.
        showTab(0);
        String adUrl = getIntent().getStringExtra("adUrl");
        if (!TextUtils.isEmpty(adUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.WebUrl, adUrl);
            ActivityUtil.startNextActivity(this, bundle, SingleWebViewActivity.class);
        }
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < TABS.length; i++) {
            // Copied into a final local so each lambda keeps its own tab index rather than the
            // loop variable.
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(v -> showTab(index));
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new WebMainFragment();
            case 1:
                return new MainFragment();
            case 2:
                return new StudyFragment();
            // Index 3, and any index beyond the known tabs, gives the profile fragment.
            default:
                return new MineFragment();
        }
    }

    /**
     * Shows a tab's fragment, creating it the first time, and hides the one shown before.
     */
    private void showTab(int index) {
        // Tapping the visible tab again does nothing, so no empty transaction is committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A fragment is added to fl_home_content only once; later visits just show it again, so
        // its views and state survive tab switches.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_home_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // Exactly one tab view is marked selected, the one at index.
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
        }
        current = index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER && mUploadCallbackAboveL != null) {
            // The chooser picks one file; a cancel hands on null.
            mUploadCallbackAboveL.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null
                    ? new Uri[]{data.getData()} : null);
            // Cleared after answering, so a later result with the same request code cannot call a
            // callback that has already been given its value.
            mUploadCallbackAboveL = null;
        }
    }
}
