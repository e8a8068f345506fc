/*
 * Plays one video in a MyJZVD player, taking its path from the FilePath intent extra. The player's
 * share, more and top buttons are hidden, and its back control finishes the activity. Back presses
 * go to the player first, and pausing the activity releases all videos. Orientation readings
 * switch the player between normal and fullscreen, but only while it is playing or paused.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.custom.MyJZVD;
import com.dorritro.ictxuetang.util.ScreenRotateUtils;

/**
 * 视频播放页面
 *
 */

public class MediaActivity extends BaseActivity implements ScreenRotateUtils.OrientationChangeListener{

    @BindView(R.id.view_video)
    MyJZVD videoView;

    @Override
    protected int loadContentView() {
        return R.layout.activity_media;
    }

    @Override
    protected void initViewData() {
        //播放视频
        videoView.setUp(getIntent().getStringExtra(Constant.FilePath), "");
        // Simulates a tap on the player right after setUp is called with an empty title.
        videoView.performClick();
        videoView.shareButton.setVisibility(View.GONE);
        videoView.moreBtn.setVisibility(View.GONE);
        videoView.topBtnView.setVisibility(View.GONE);
        videoView.setBackListener(this::finish);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {//视频全屏时按返回键可返回小屏
        // When the player consumes the back press, the activity stays open.
        if (MyJZVD.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyJZVD.releaseAllVideos();
    }

    /**
     * 手机方向发生变化，变全屏或小屏
     * @param orientation 手机方向
     */
    @Override
    public void orientationChange(int orientation) {
        // Example: a reading of 90 switches a normal-screen player to fullscreen, while 10 or 330
        // returns a fullscreen player to normal; tiny-screen players and negative readings change
        // nothing.
        if (MyJZVD.CURRENT_JZVD != null && (videoView.state == MyJZVD.STATE_PLAYING || videoView.state == MyJZVD.STATE_PAUSE)) {//在播放时才可用
            if (videoView.screen != MyJZVD.SCREEN_TINY) {
                if ((orientation >= 45 && orientation <= 315)) {
                    if (videoView.screen == MyJZVD.SCREEN_NORMAL ) {
                        changeScreenFullLandscape(ScreenRotateUtils.orientationDirection);
                    }
                } else if ((orientation >= 0 && orientation < 45) || (orientation > 315)) {
                    if (videoView.screen == MyJZVD.SCREEN_FULLSCREEN) {
                        changeScrenNormal();
                    }
                }
            }
        }
    }

    /**
     * 变小屏
     */
    private void changeScrenNormal(){
        if(videoView!=null && videoView.screen==MyJZVD.SCREEN_FULLSCREEN){
            videoView.autoQuitFullscreen();
        }
    }

    /**
     * 变全屏
     */
    private void changeScreenFullLandscape(float orientationDirection){
        if(videoView!=null && videoView.screen!=MyJZVD.SCREEN_FULLSCREEN
                && System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 2000){
            videoView.autoFullscreen(orientationDirection);
            Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
        }
    }
}
