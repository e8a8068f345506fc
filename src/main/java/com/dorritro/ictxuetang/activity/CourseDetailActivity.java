/*
 * Shows one course: it plays its video coursewares, opens document coursewares in a reader, and
 * handles buying, collecting, sharing and downloading. initViewData picks a starting courseware,
 * which is the ware last studied or else the first free ware of type 2. It builds a playback URL
 * that carries an encrypted MovieModel token, and it wires the adapter callback that switches
 * wares. Callbacks from the player's lifecycle run a one-second timer, and submitRecords posts the
 * watched time using the course and ware positions chosen earlier. onResume asks the server for
 * study and purchase state to decide which buy buttons show and whether the adapter locks wares,
 * while sensor angles switch the player between normal and landscape fullscreen.
 */
package com.dorritro.ictxuetang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.adapter.CourseDetailAdapter;
import com.dorritro.ictxuetang.adapter.ShareRecyclerViewAdapter;
import com.dorritro.ictxuetang.base.BaseActivity;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.dorritro.ictxuetang.custom.MyJZVD;
import com.dorritro.ictxuetang.fragment.ShareFragment;
import com.dorritro.ictxuetang.model.CourseDetailModel;
import com.dorritro.ictxuetang.model.LearningRecordModel;
import com.dorritro.ictxuetang.model.MovieModel;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.CalendarUtils;
import com.dorritro.ictxuetang.util.EncryptUtil;
import com.dorritro.ictxuetang.util.PhoneNumberAuth;
import com.dorritro.ictxuetang.util.ScreenRotateUtils;
import com.dorritro.ictxuetang.util.SpUtil;
import com.dorritro.ictxuetang.util.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the orientation listener so that ScreenRotateUtils can pass sensor angles to
 * orientationChange between start in onResume and stop in onPause.
 */
public class CourseDetailActivity extends BaseActivity implements ScreenRotateUtils.OrientationChangeListener {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Indexed by ViewPager2 page position in the TabLayoutMediator: page 0 is the introduction and
     * page 1 the catalog, which onResume selects on the first load.
     */
    String[] tabTitles = {"课程简介", "课程目录"};

    @BindView(R.id.view_video)
    MyJZVD videoView;

    @BindView(R.id.view_video_bg)
    View videoViewBg;

    @BindView(R.id.layout_tab)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager2 viewPager;

    @BindView(R.id.image_bg)
    ImageView bgImageView;

    @BindView(R.id.tv_price)
    TextView priceView;

    @BindView(R.id.view_bottombar)
    View bottomView;

    /**
     * The list keeps the order of the ids, so index 0 is tv_buy, 1 is tv_vip_register and 2 is
     * tv_ibuy; onResume shows either 0 and 1 together or 2 alone.
     */
    @BindViews({R.id.tv_buy, R.id.tv_vip_register, R.id.tv_ibuy})
    List<TextView> buyViews;

    @BindView(R.id.tv_buy_num)
    TextView buyNumView;

    @BindView(R.id.image_save)
    ImageView saveImageView;

    /**
     * A one-element list; saves.get(0) is the label that follows the selected state of
     * saveImageView.
     */
    @BindViews(R.id.video_save)
    List<TextView> saves;

    CourseDetailModel courseDetailModel;
    CourseDetailAdapter courseDetailAdapter;
    AlphaAnimation alphaAnimation;

    private IWXAPI api;
    private BroadcastReceiver wxReceiver;

    /**
     * Set back to true when the fade animation ends.
     */
    boolean isTouchEnabled = true;

    /**
     * Counts one-second timer ticks for the current ware; it is reset to 0 only when the user
     * picks another video ware, and once it is above 10 the timer is not started again for that
     * ware.
     */
    private int playingDuration = 0;
    /**
     * Seconds of playback summed from each startTime to the next pause or report; it is sent in
     * every learning record and reset when the user switches wares.
     */
    private int totalInterval = 0;

    /**
     * The live task; a queued tick compares itself against this field and does nothing once
     * releaseTimer has nulled or replaced it.
     */
    private TimerTask task;
    private Timer timer;
    /**
     * Set on every start of play, so each interval added to totalInterval runs from the most
     * recent resume.
     */
    private Date startTime;
    /**
     * -1 means no ware is chosen; submitRecords indexes the lists with these values, so they must
     * be valid before any record is sent.
     */
    private int currentCoursePosition = -1, currentWareposition = -1;
    private boolean firstLoad = true;
    private UserModel userModel;

    /**
     * Stays null when no ware qualifies for playback, which makes initViewData show the background
     * image instead of the player.
     */
    String currentUrl;

    @Override
    protected int loadContentView() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initViewData() {
        // Parsed from the stored user JSON; its user id goes into every MovieModel token built
        // below.
        userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
        regToWx();
        // Registered on the application-context instance and cleared again in onDestroy.
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);
        // Passed in by the caller as a serializable extra; the rest of this method assumes it is
        // present.
        courseDetailModel = (CourseDetailModel) getIntent().getSerializableExtra(Constant.CourseDetailInfo);
        saveImageView.setSelected(courseDetailModel.isCollection());
        if (courseDetailModel.isCollection()) {
            saves.get(0).setText("已收藏");
        } else {
            saves.get(0).setText("收藏");
        }
        videoView.setBackListener(this::finish);
        //定位到最近学习的课件
        if (courseDetailModel.getActivityCourseList().size() > 0 && courseDetailModel.getLatestWareId() != null) {
            for (int i = 0; i < courseDetailModel.getActivityCourseList().size(); i++) {
                CourseDetailModel.ActivityCourseListDTO course = courseDetailModel.getActivityCourseList().get(i);
                for (int j = 0; j < course.getActivityCourseWareList().size(); j++) {
                    final CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware = course.getActivityCourseWareList().get(j);
                    if (TextUtils.equals(courseDetailModel.getLatestWareId(), ware.getActivityCoursewareId())) {
                        currentCoursePosition = i;
                        currentWareposition = j;
                        String url;
                        // Uses the HLS URL that EncryptUtil derives when it is non-empty, and
                        // otherwise falls back to the courseware's own URL.
                        if (!TextUtils.isEmpty(EncryptUtil.getInstance().getUrl(ware.getHlsVideos()))) {
                            url = EncryptUtil.getInstance().getUrl(ware.getHlsVideos());
                        } else {
                            url = ware.getCoursewareUrl();
                        }
                        // The token carries the activity id, the chosen URL, today's date, the
                        // user id and the promotion id; it is serialized as JSON, encrypted and
                        // appended as the token query parameter.
                        MovieModel movieModel = new MovieModel(courseDetailModel.getActivityId(), url, CalendarUtils.getCurrentDate(), userModel.getUserId(), getIntent().getStringExtra(Constant.PromotionId));
                        try {
                            // If encrypt throws, the trace is printed and currentUrl keeps its
                            // earlier value, while the two positions above are already set.
                            currentUrl = url + "?token=" + EncryptUtil.getInstance().encrypt(new Gson().toJson(movieModel).getBytes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    } else {
                        //找到第一个可观看视频
                        if (ware.isIsFree() && ware.getType() == 2 && currentCoursePosition == -1) {
                            currentCoursePosition = i;
                            currentWareposition = j;
                            String url;
                            if (!TextUtils.isEmpty(EncryptUtil.getInstance().getUrl(ware.getHlsVideos()))) {
                                url = EncryptUtil.getInstance().getUrl(ware.getHlsVideos());
                            } else {
                                url = ware.getCoursewareUrl();
                            }
                            MovieModel movieModel = new MovieModel(courseDetailModel.getActivityId(), url, CalendarUtils.getCurrentDate(), userModel.getUserId(), getIntent().getStringExtra(Constant.PromotionId));
                            try {
                                currentUrl = url + "?token=" + EncryptUtil.getInstance().encrypt(new Gson().toJson(movieModel).getBytes());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        //找到第一个可观看视频
        outer:
        for (int i = 0; i < courseDetailModel.getActivityCourseList().size(); i++) {
            CourseDetailModel.ActivityCourseListDTO course = courseDetailModel.getActivityCourseList().get(i);
            for (int j = 0; j < course.getActivityCourseWareList().size(); j++) {
                final CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware = course.getActivityCourseWareList().get(j);
                if (ware.isIsFree() && ware.getType() == 2 && currentCoursePosition == -1) {
                    currentCoursePosition = i;
                    currentWareposition = j;
                    String url;
                    if (!TextUtils.isEmpty(EncryptUtil.getInstance().getUrl(ware.getHlsVideos()))) {
                        url = EncryptUtil.getInstance().getUrl(ware.getHlsVideos());
                    } else {
                        url = ware.getCoursewareUrl();
                    }
                    MovieModel movieModel = new MovieModel(courseDetailModel.getActivityId(), url, CalendarUtils.getCurrentDate(), userModel.getUserId(), getIntent().getStringExtra(Constant.PromotionId));
                    try {
                        currentUrl = url + "?token=" + EncryptUtil.getInstance().encrypt(new Gson().toJson(movieModel).getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break outer;
                }
            }
        }
        // Called when a catalog item is tapped. For a video, it rebuilds the token URL, records
        // the new positions and swaps the player source. Any other ware opens PdfReaderActivity
        // with a tokenized courseware URL instead.
        courseDetailAdapter = new CourseDetailAdapter(this, (coursePosition, warePosition, isVideo) -> {
            if (isVideo) {
                final CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware = courseDetailModel.getActivityCourseList().get(coursePosition).getActivityCourseWareList().get(warePosition);
                String url;
                if (!TextUtils.isEmpty(EncryptUtil.getInstance().getUrl(ware.getHlsVideos()))) {
                    url = EncryptUtil.getInstance().getUrl(ware.getHlsVideos());
                } else {
                    url = ware.getCoursewareUrl();
                }
                MovieModel movieModel = new MovieModel(courseDetailModel.getActivityId(), url, CalendarUtils.getCurrentDate(), userModel.getUserId(), getIntent().getStringExtra(Constant.PromotionId));
                try {
                    currentUrl = url + "?token=" + EncryptUtil.getInstance().encrypt(new Gson().toJson(movieModel).getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                currentCoursePosition = coursePosition;
                currentWareposition = warePosition;
                Glide.with(this).load(Url.getVideoReadDomain() + courseDetailModel.getTeacherThumbUrl()).into(videoView.posterImageView);
                // Zeroing both counters lets the new ware's timer start again and keeps time from
                // the previous ware out of its records.
                playingDuration = 0;
                totalInterval = 0;
                // The saved progress is in seconds and the player takes milliseconds: 90 s of
                // progress seeks to 90000 ms.
                videoView.changeUrl(new JZDataSource(currentUrl, ""), ware.getCurrentProgress() * 1000);
                videoViewBg.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
            } else {
                Bundle bundle = new Bundle();
                // Documents always use coursewareUrl, never the HLS URL, but get the same kind of
                // encrypted token.
                String coursewareUrl = courseDetailModel.getActivityCourseList().get(coursePosition).getActivityCourseWareList().get(warePosition).getCoursewareUrl();
                MovieModel movieModel = new MovieModel(courseDetailModel.getActivityId(), coursewareUrl, CalendarUtils.getCurrentDate(), userModel.getUserId(), getIntent().getStringExtra(Constant.PromotionId));
                try {
                    coursewareUrl = coursewareUrl + "?token=" + EncryptUtil.getInstance().encrypt(new Gson().toJson(movieModel).getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bundle.putString(Constant.WebUrl, coursewareUrl);
                ActivityUtil.startNextActivity(this, bundle, PdfReaderActivity.class);
            }
        });
        viewPager.setAdapter(courseDetailAdapter);
        courseDetailAdapter.setIntroduction(courseDetailModel.getName(), courseDetailModel.getDescription());
        // Marks the starting ware before setCourseData so that the adapter receives the list with
        // its selection already set.
        if (currentCoursePosition >= 0) {
            courseDetailModel.getActivityCourseList().get(currentCoursePosition).getActivityCourseWareList().get(currentWareposition).setSelected(true);
        }
        courseDetailAdapter.setCourseData(courseDetailModel.getActivityCourseList());
        // With a URL, the player is prepared with the teacher thumbnail as poster; without one,
        // the player is hidden and the course thumbnail is shown with a placeholder.
        if (currentUrl != null) {
            videoView.setUp(currentUrl, "");
            Glide.with(this).load(Url.getVideoReadDomain() + courseDetailModel.getTeacherThumbUrl()).into(videoView.posterImageView);
            videoViewBg.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
        } else {
            videoView.setUp("", "");
            videoViewBg.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            //背景图
            Glide.with(this).load(courseDetailModel.getThumbUrl()).placeholder(getDrawable(R.mipmap.study_tmp)).into(bgImageView);
        }
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabTitles[position])).attach();
        // Fades from 0.6 to fully transparent over 500 ms; when it ends, touch is re-enabled and
        // the background view is hidden.
        alphaAnimation = new AlphaAnimation(0.6f, 0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isTouchEnabled = true;
                videoViewBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Hooks from MyJZVD that drive the watch-time timer and the reporting of records on pause.
        videoView.videoLifeCycle = new MyJZVD.VideoLifeCycle() {
            @Override
            public void onVideoPlaying() {
                startTime = new Date();
                // The timer restarts only while 10 or fewer ticks have been counted; after the
                // eleventh tick has reported, later plays just reset startTime.
                if (playingDuration <= 10) {
                    // The timer of a ware played before stops first.
                    releaseTimer();
                    timer = new Timer();
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            // Counted on the main thread, where pausing changes the same fields; a
                            // tick of a released task is dropped.
                            runOnUiThread(() -> {
                                // Drops a tick whose task was released or replaced before this
                                // runnable reached the main thread.
                                if (task != this) return;
                                playingDuration++;
                                // On the eleventh tick the timer stops, the elapsed seconds are
                                // added and one record is posted mid-playback.
                                if (playingDuration > 10) {
                                    releaseTimer();
                                    // Integer division truncates milliseconds: 11400 ms elapsed
                                    // adds 11 seconds.
                                    totalInterval = (int) (totalInterval + (new Date().getTime() - startTime.getTime()) / 1000);
                                    // Restarting the interval here keeps the next pause from
                                    // counting the same seconds again.
                                    startTime = new Date();
                                    submitRecords(true);
                                }
                                Log.d("---------------", "run");
                            });
                        }
                    };
                    // First tick after one second and then every second; TimerTask runs on the
                    // timer's own thread, hence the runOnUiThread hop above.
                    timer.schedule(task, 1000, 1000);
                }
            }

            @Override
            public void onVideoPausing() {
                // playingDuration is left as it is here, so pausing and resuming continues the
                // same tick count instead of starting over.
                releaseTimer();
                totalInterval = (int) (totalInterval + (new Date().getTime() - startTime.getTime()) / 1000);
                submitRecords(true);
            }
        };
    }


    /**
     * Builds a LearningRecordModel for the ware at the current positions and posts it as JSON.
     * Played seconds come from the player position, or equal the ware's full length once playback
     * has auto-completed. isVideo only selects the type label, 视频 or 文档. For example, a position
     * of 125300 ms reports 125 seconds played.
     */
    private void submitRecords(boolean isVideo) {
        final CourseDetailModel.ActivityCourseListDTO course = courseDetailModel.getActivityCourseList().get(currentCoursePosition);
        final CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware = course.getActivityCourseWareList().get(currentWareposition);
        long played = 0;
        if (videoView != null) {
            played = videoView.getCurrentPositionWhenPlaying() / 1000;
            // On completion the player position may not reflect the end, so the ware's stated
            // length is reported instead.
            if (videoView.state == Jzvd.STATE_AUTO_COMPLETE) {
                played = ware.getTimeLength();
            }
        }
        LearningRecordModel learningRecordModel;
        if (isVideo) {
            learningRecordModel = new LearningRecordModel(course.getCourseId(), course.getName(), ware.getCoursewareId(), ware.getName(), courseDetailModel.getActivityId(), courseDetailModel.getActivityTimeLength(), courseDetailModel.getName(), "视频", courseDetailModel.getClassifyMetaIdes(), courseDetailModel.getClassifyMetaName(), ware.getTimeLength(), played, totalInterval, null);
        } else {
            learningRecordModel = new LearningRecordModel(course.getCourseId(), course.getName(), ware.getCoursewareId(), ware.getName(), courseDetailModel.getActivityId(), courseDetailModel.getActivityTimeLength(), courseDetailModel.getName(), "文档", courseDetailModel.getClassifyMetaIdes(), courseDetailModel.getClassifyMetaName(), ware.getTimeLength(), played, totalInterval, null);
        }
        // The promotion id is sent only when the screen was opened with one.
        if (getIntent().getStringExtra(Constant.PromotionId) != null) {
            learningRecordModel.promotionId = getIntent().getStringExtra(Constant.PromotionId);
        }
        // Sent as epoch milliseconds in string form.
        learningRecordModel.time = String.valueOf(new Date().getTime());
        // Tagged with the activity so the request can be cancelled by tag; both callbacks are
        // empty, so the result of the post is not used.
        OkGo.<RamtopResponse>post(Url.getInstance().videoAnalysis).tag(this).upJson(new Gson().toJson(learningRecordModel)).execute(new JsonCallback<RamtopResponse>() {
            @Override
            public void onSuccess(Response<RamtopResponse> response) {

            }

            @Override
            public void onError(Response<RamtopResponse> response) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs on every resume: it restarts the rotation sensor, asks the server again for study state
     * and refreshes the price and learner-count labels.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ScreenRotateUtils.getInstance(this).start(this);
        OkGo.<RamtopResponse<Boolean>>get(Url.getInstance().getStudyState).tag(this).params("activitId", courseDetailModel.getActivityId()).execute(new JsonCallback<RamtopResponse<Boolean>>() {
            @Override
            public void onSuccess(Response<RamtopResponse<Boolean>> response) {
                if (!isFinishing()) {
                    // Either a server flag or the ISBUY extra marks the course as studied; then
                    // the bottom bar hides and every ware is unlocked.
                    if (response.body().body || getIntent().getBooleanExtra(Constant.ISBUY, false)) { //已学习(由扫码购买进入)
                        bottomView.setVisibility(View.GONE);
                        courseDetailAdapter.setWatchState(false);
                        courseDetailModel.isAvailable = true;
                    } else {
                        // With no login token or a zero price, only the join button shows, and
                        // wares stay locked only for a paid course. For example, logged out with a
                        // price of 20 shows 加入学习 but locks the wares.
                        if (TextUtils.isEmpty(SpUtil.getInstance().getToken()) || courseDetailModel.getPrice() == 0) { //未登录或免费课程
                            buyViews.get(0).setVisibility(View.GONE);
                            buyViews.get(1).setVisibility(View.GONE);
                            buyViews.get(2).setVisibility(View.VISIBLE);
                            buyViews.get(2).setText("加入学习");
                            if (courseDetailModel.getPrice() == 0) { //免费课程
                                courseDetailAdapter.setWatchState(false);
                                courseDetailModel.isAvailable = true;
                            } else {                            //付费课程
                                courseDetailAdapter.setWatchState(true);
                                courseDetailModel.isAvailable = false;
                            }
                        } else {//登录状态
                            UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
                            // A logged-in user viewing a paid course needs a second query. A false
                            // body shows 立即购买 and locks the wares; a true body shows buy plus VIP
                            // register when isVip is 0, and otherwise shows join and unlocks. The
                            // bar becomes visible even when isSuccess is false, leaving the
                            // buttons as they were.
                            OkGo.<RamtopResponse<Boolean>>get(Url.getInstance().getFreeInfo).tag(this).params("activityId", courseDetailModel.getActivityId()).execute(new JsonCallback<RamtopResponse<Boolean>>() {
                                @Override
                                public void onSuccess(Response<RamtopResponse<Boolean>> response1) {
                                    if (!isFinishing()) {
                                        if (response1.body().isSuccess) {
                                            if (!response1.body().body) { //未购买
                                                buyViews.get(0).setVisibility(View.GONE);
                                                buyViews.get(1).setVisibility(View.GONE);
                                                buyViews.get(2).setVisibility(View.VISIBLE);
                                                buyViews.get(2).setText("立即购买");
                                                courseDetailAdapter.setWatchState(true);
                                                courseDetailModel.isAvailable = false;
                                            } else {
                                                if (userModel.getIsVip() == 0) {
                                                    buyViews.get(0).setVisibility(View.VISIBLE);
                                                    buyViews.get(1).setVisibility(View.VISIBLE);
                                                    buyViews.get(2).setVisibility(View.GONE);
                                                    courseDetailAdapter.setWatchState(true);
                                                    courseDetailModel.isAvailable = false;
                                                } else {
                                                    buyViews.get(0).setVisibility(View.GONE);
                                                    buyViews.get(1).setVisibility(View.GONE);
                                                    buyViews.get(2).setVisibility(View.VISIBLE);
                                                    buyViews.get(2).setText("加入学习");
                                                    courseDetailAdapter.setWatchState(false);
                                                    courseDetailModel.isAvailable = true;
                                                }
                                            }
                                        }
                                        bottomView.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        // Zero shows 免费; any other price is prefixed with ¥, so 20 becomes ¥20.
        if (courseDetailModel.getPrice() == 0) {
            priceView.setText("免费");
        } else {
            priceView.setText("¥" + courseDetailModel.getPrice() + "");
        }
        buyNumView.setText("已有" + courseDetailModel.getViewOfStudent() + "人在学");
        // Selects the catalog tab only on the first resume, so returning from another screen keeps
        // the tab the user was on.
        if (firstLoad) {
            tabLayout.getTabAt(1).select();
        }
        firstLoad = false;
    }

    @OnClick({R.id.btn_back, R.id.tv_buy, R.id.view_share, R.id.tv_vip_register, R.id.tv_ibuy, R.id.image_save, R.id.image_share, R.id.view_download})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_vip_register:
                Bundle bundle2 = new Bundle();
                bundle2.putString(Constant.WebUrl, WebUrl.getInstance().vip);
                ActivityUtil.startNextActivity(this, bundle2, SingleWebViewActivity.class);
                break;
            case R.id.view_share:
            case R.id.image_share:
                ShareFragment.getInstance(new ShareRecyclerViewAdapter.OnClickShareItemListener() {
                    @Override
                    public void OnClick(int position) {
                        onShare(position);
                    }
                }).show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.tv_buy:
                submitAnOrder();
                break;
            case R.id.tv_ibuy:
                // The action follows the label that onResume set. 立即购买 goes to the order page.
                // Otherwise a user with no token starts phone-number login, and a logged-in user
                // calls addCourse, which hides the bottom bar on success.
                if (buyViews.get(2).getText().toString().equals("立即购买")) {
                    submitAnOrder();
                } else {
                    if (TextUtils.isEmpty(SpUtil.getInstance().getToken())) {
                        PhoneNumberAuth.getInstance(this).startAuth();
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("activityId", courseDetailModel.getActivityId());
                        OkGo.<RamtopResponse>post(Url.getInstance().addCourse).tag(this).isSpliceUrl(true).params(params).execute(new JsonCallback<RamtopResponse>() {
                            @Override
                            public void onSuccess(Response<RamtopResponse> response) {
                                if (response.body().isSuccess) {
                                    bottomView.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.image_save:
                // Passes the current selected state, so a collected course is removed and an
                // uncollected one is added.
                submitSaveStatus(saveImageView.isSelected());
                break;
            case R.id.view_download:
                Bundle bundle3 = new Bundle();
                // The download screen receives the whole course model together with the promotion
                // id it was opened with.
                bundle3.putSerializable(Constant.CourseDetailInfo, courseDetailModel);
                bundle3.putString(Constant.PromotionId, getIntent().getStringExtra(Constant.PromotionId));
                ActivityUtil.startNextActivity(this, bundle3, CourseListActivity.class);
                break;
        }
    }

    /**
     * Shares the course page, adding promotionId when present. The thumbnail is fetched on a new
     * thread because the Glide submit().get() call blocks until the bitmap loads. Position 0 sends
     * to a chat session and any other position to the timeline. If loading throws, the trace is
     * printed and nothing is sent.
     */
    private void onShare(int position) {
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = WebUrl.getInstance().share + "?activityId=" + courseDetailModel.getActivityId();
        if (getIntent().getStringExtra(Constant.PromotionId) != null) {
            webpage.webpageUrl += "&promotionId=" + getIntent().getStringExtra(Constant.PromotionId);
        }

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = courseDetailModel.getName();
        msg.description = courseDetailModel.getShortDescription();

        new Thread() {
            public void run() {
                try {
                    // Requests a 100 by 100 bitmap, which the UI step then scales to exactly 100
                    // by 100.
                    Bitmap bitmap = Glide.with(CourseDetailActivity.this).asBitmap().load(courseDetailModel.getThumbUrl()).submit(100, 100).get();
                    runOnUiThread(() -> {
                        msg.thumbData = Utils.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 100, 100, true), true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction is webpage followed by the current milliseconds, so each
                        // request gets a distinct tag.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        if (position == 0) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        api.sendReq(req);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void submitAnOrder() {
        Bundle bundle = new Bundle();
        // The base order URL is joined with &, so it is expected to carry a query already; type=1
        // goes with the activity id as commodity_id.
        bundle.putString(Constant.WebUrl, WebUrl.getInstance().order + "&commodity_id=" + courseDetailModel.getActivityId() + "&type=1");
        ActivityUtil.startNextActivity(this, bundle, SingleWebViewActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Clears the rotation listener set in initViewData and unregisters the receiver that
        // regToWx registered.
        super.onDestroy();
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
        unregisterReceiver(wxReceiver);
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press, for example to leave fullscreen, the activity
        // stays open.
        if (MyJZVD.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The state is checked before releaseAllVideos, because releasing would leave the playing
        // state and the last interval would go unrecorded.
        releaseTimer();
        if (videoView.state == MyJZVD.STATE_PLAYING) {
            totalInterval = (int) (totalInterval + (new Date().getTime() - startTime.getTime()) / 1000);
            submitRecords(true);
        }
        ScreenRotateUtils.getInstance(this).stop();
        MyJZVD.releaseAllVideos();
        super.onPause();
    }

    /**
     * Cancels and purges the timer and nulls both fields, so a tick already queued for the main
     * thread sees a different task and returns. It does nothing when no timer exists.
     */
    private void releaseTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            task = null;
        }
    }

    /**
     * Acts only when a player is current and playing or paused, and not in tiny mode. Angles from
     * 45 to 315 go to landscape fullscreen from normal; angles below 45 or above 315 leave
     * fullscreen. For example, 90 goes fullscreen and 20 returns to normal.
     */
    @Override
    public void orientationChange(int orientation) {
        if (MyJZVD.CURRENT_JZVD != null && (videoView.state == Jzvd.STATE_PLAYING || videoView.state == Jzvd.STATE_PAUSE)) {
            if (videoView.screen != Jzvd.SCREEN_TINY) {
                if ((orientation >= 45 && orientation <= 315) && videoView.screen == Jzvd.SCREEN_NORMAL) {
                    changeScreenFullLandscape(ScreenRotateUtils.orientationDirection);
                } else if (((orientation >= 0 && orientation < 45) || orientation > 315) && videoView.screen == Jzvd.SCREEN_FULLSCREEN) {
                    changeScrenNormal();
                }
            }
        }
    }

    private void changeScrenNormal() {
        if (videoView != null && videoView.screen == Jzvd.SCREEN_FULLSCREEN) {
            //切换为竖屏
            videoView.autoQuitFullscreen();
        }
    }

    /**
     * Uses the shared Jzvd.lastAutoFullscreenTime as a 2000 ms debounce: a call 1500 ms after the
     * last auto fullscreen is ignored.
     */
    private void changeScreenFullLandscape(float x) {
        if (videoView != null && videoView.screen != Jzvd.SCREEN_FULLSCREEN) {
            //默认防抖2000ms
            if ((System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime) > 2000) {
                videoView.autoFullscreen(x);
                Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Creates the API with APP_ID and registers it, and then registers again whenever the refresh
     * broadcast arrives; the receiver is kept in a field so that onDestroy can unregister it.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // 将该app注册到微信
        api.registerApp(APP_ID);

        //动态监听微信启动广播进行注册到微信
        registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private String buildTransaction(final String type) {
        // A null type yields the millisecond timestamp alone; otherwise the type comes first.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * isSaved true posts deleteSave with SourceId spliced into the URL; false posts addSave as a
     * JSON body. KnowledgeId there is the first comma-separated classify id, so 12,34 sends 12.
     * Icon and label change only after a successful response, and errors are ignored.
     */
    private void submitSaveStatus(boolean isSaved) {
        Map<String, String> params = new HashMap<>();
        params.put("SourceId", courseDetailModel.getActivityId());
        if (isSaved) {
            OkGo.<RamtopResponse>post(Url.getInstance().deleteSave).tag(this).params(params).isSpliceUrl(true).execute(new JsonCallback<RamtopResponse>() {
                @Override
                public void onSuccess(Response<RamtopResponse> response) {
                    if (response.body().isSuccess) {
                        courseDetailModel.setCollection(false);
                        saveImageView.setSelected(false);
                        saves.get(0).setText("收藏");
                    }
                }

                @Override
                public void onError(Response<RamtopResponse> response) {

                }
            });
        } else {
            params.put("SourceType", "课程");
            params.put("KnowledgeId", courseDetailModel.getClassifyMetaIdes().split(",")[0]);
            params.put("Title", courseDetailModel.getName());
            OkGo.<RamtopResponse>post(Url.getInstance().addSave).tag(this).upJson(new Gson().toJson(params)).execute(new JsonCallback<RamtopResponse>() {
                @Override
                public void onSuccess(Response<RamtopResponse> response) {
                    if (response.body().isSuccess) {
                        courseDetailModel.setCollection(true);
                        saveImageView.setSelected(true);
                        saves.get(0).setText("已收藏");
                    }
                }

                @Override
                public void onError(Response<RamtopResponse> response) {

                }
            });
        }
    }

}
