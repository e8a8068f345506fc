/*
 * Splash screen that checks storage and phone-state permissions and, when none are outstanding,
 * waits 1.5 s and then requests an ad. A valid ad image is shown for 5 s before moving on, and a
 * failed or empty response goes straight to HomeActivity. The Handler and runnable are shared so
 * that startMainActivity, a click or onDestroy can cancel the timed exit. The request is tagged
 * with the activity so onDestroy can cancel it along with the posted work.
 */
package com.dorritro.ictxuetang.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.HomeActivity;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseActivity;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.AdModel;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.PermissionsTool;
import com.dorritro.ictxuetang.util.StatusBarUtils;

import android.text.TextUtils;

import java.util.List;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.layout_ads)
    View adsView;
    @BindView(R.id.image_ads)
    ImageView adsImageView;

    Handler handler;
    /**
     * The timed exit after an ad is shown. Holding a single instance lets removeCallbacks cancel
     * exactly this post.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startMainActivity();
        }
    };

    /**
     * The ad's link, set only when an ad image is shown. An image click passes it to HomeActivity
     * as "adUrl".
     */
    String url;

    @Override
    protected int loadContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewData() {
        handler = new Handler();
        requestPermissions();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparentForImageViewInFragment(this, null, true);
    }

    private void requestPermissions() {
        List<String> pList = PermissionsTool.with(this)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .initPermission();
        // Only an empty list schedules the ad request. Otherwise nothing is posted here, and the
        // screen leaves through onRequestPermissionsResult or a click.
        if (pList.isEmpty()) {
            // After a 1500 ms delay, the ad is fetched with the activity as its tag.
            handler.postDelayed(() ->
                    OkGo.<RamtopResponse<AdModel>>get(Url.getInstance().adUrl)
                            .tag(this)
                            .execute(new JsonCallback<RamtopResponse<AdModel>>() {
                                @Override
                                public void onSuccess(Response<RamtopResponse<AdModel>> response) {
                                    if (response.body().isSuccess) {
                                        if (!TextUtils.isEmpty(response.body().body.appAds.ImageUrl)) {
                                            // Nothing is loaded if the image view is already
                                            // unbound, and in that case no exit timer is posted.
                                            if (adsImageView != null) {
                                                Glide.with(SplashActivity.this).load(response.body().body.appAds.ImageUrl).into(adsImageView);
                                                url = response.body().body.appAds.Link;
                                                adsView.setVisibility(View.VISIBLE);
                                                // The ad stays for 5000 ms unless a click or
                                                // startMainActivity cancels this runnable first.
                                                handler.postDelayed(runnable, 5000);
                                            }
                                        } else {
                                            // A response with no image URL skips the ad.
                                            startMainActivity();
                                        }
                                    } else {
                                        startMainActivity();
                                    }
                                }

                                @Override
                                public void onError(Response<RamtopResponse<AdModel>> response) {
                                    // Network or parse failure goes home at once, so the splash
                                    // never waits on a broken ad service.
                                    startMainActivity();
                                }
                            })
                    , 1500);
        }
    }

    final void startMainActivity() {
        // Cancels the pending ad timer so HomeActivity is not started a second time after a click
        // or an early exit.
        handler.removeCallbacks(runnable);
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving early drops the pending ad request and timed exit, so they start no home screen.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result for request code 1 continues to home, whether or not the permissions were
        // granted.
        if (requestCode == 1) {
            startMainActivity();
        }
    }

    @OnClick({R.id.view_cancel, R.id.image_ads})
    protected void onClick(View view) {
        // view_cancel skips the ad. The other bound id, image_ads, opens home carrying the ad
        // link.
        if (view.getId() == R.id.view_cancel) {
            startMainActivity();
        } else {
            // The timer is removed here as well, because this path bypasses startMainActivity.
            handler.removeCallbacks(runnable);
            Bundle bundle = new Bundle();
            bundle.putString("adUrl", url);
            ActivityUtil.startNextActivity(this, bundle, HomeActivity.class);
            finish();
        }
    }
}
