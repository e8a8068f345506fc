/*
 * Adds to the JZVD standard player a top bar with share and cache buttons, an optional back
 * handler, and playback hooks. The two buttons hold no logic of their own; each clicks the view
 * with the matching id in the same window. With a back listener set, the back button stays visible
 * in the normal screen, and pressing it there calls the listener instead of the player's own back.
 * onStatePlaying and onStatePause notify videoLifeCycle after the player has changed state.
 */
package com.dorritro.ictxuetang.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.dorritro.ictxuetang.R;

/**
 * The app's video player: a back button in the normal screen too, share and more buttons in the
 * top bar, and a listener told when playing starts or pauses.
 */
public class MyJZVD extends JzvdStd {

    public interface BackListener {
        void onBack();
    }

    public interface VideoLifeCycle {
        void onVideoPlaying();

        void onVideoPausing();
    }

    /** Holds shareButton and moreBtn at the end of the top bar. */
    public LinearLayout topBtnView;
    /** Opens the screen's share sheet (its view_share). */
    public TextView shareButton;
    /** Opens the screen's offline download (its view_download). */
    public TextView moreBtn;
    /**
     * Optional; set to be told after the player enters the playing or paused state.
     */
    public VideoLifeCycle videoLifeCycle;
    private BackListener backListener;

    public MyJZVD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // topBtnView must exist before topButton runs, because each button is added to it.
        topBtnView = new LinearLayout(context);
        shareButton = topButton(context, "分享", R.id.view_share);
        moreBtn = topButton(context, "缓存", R.id.view_download);
        // The button row is placed in the player's own top bar, so it is shown and hidden along
        // with it.
        topContainer.addView(topBtnView);
    }

    private TextView topButton(Context context, String text, int hostViewId) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(getResources().getColor(R.color.white));
        button.setGravity(Gravity.CENTER);
        button.setPadding(24, 0, 24, 0);
        button.setOnClickListener(v -> {
            // Looked up from the root view on each click, so the screen only needs a view with
            // that id; with no such view the click does nothing.
            View hostView = getRootView().findViewById(hostViewId);
            if (hostView != null) {
                hostView.performClick();
            }
        });
        topBtnView.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
        // Showing the back button only when a listener is set keeps the normal screen without a
        // back button on other screens.
        backButton.setVisibility(VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // The button is shown again after the base class sets up the normal screen, so it stays
        // visible when full screen is left.
        if (backListener != null) {
            backButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button in the normal screen with a listener goes to onBack; other clicks,
        // including back in full screen, go to the base player.
        if (v.getId() == cn.jzvd.R.id.back && screen == SCREEN_NORMAL && backListener != null) {
            backListener.onBack();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onStatePlaying() {
        // Called after the base player has entered the state, so the listener sees it already
        // playing; onStatePause below works the same way.
        super.onStatePlaying();
        if (videoLifeCycle != null) {
            videoLifeCycle.onVideoPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (videoLifeCycle != null) {
            videoLifeCycle.onVideoPausing();
        }
    }
}
