/*
 * Drives a study dashboard: it shows the study-day count, weekly and total study time, a seven-day
 * line chart, a horizontal list of recent courses, and a tabbed list of courses, questions or
 * discussions. Each data source is wrapped in a cold RxJava Observable that sends its OkGo request
 * only when subscribed. fetchAllData rebuilds all eight through initData and the fetch methods,
 * then zips them so the pull-to-refresh header closes once every source has reported or one has
 * failed. onResume resets the chart and then either shows the login overlay or starts that fetch.
 * Tapping a course routes it to a live room, a web page or the course detail screen, and onDestroy
 * cancels every request tagged with the fragment.
 */
package com.dorritro.ictxuetang.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.activity.CourseDetailActivity;
import com.dorritro.ictxuetang.activity.LivePlayActivity;
import com.dorritro.ictxuetang.activity.SingleWebViewActivity;
import com.dorritro.ictxuetang.adapter.QuestionAdapter;
import com.dorritro.ictxuetang.adapter.StudyContentAdapter;
import com.dorritro.ictxuetang.adapter.StudyRecentAdapter;
import com.dorritro.ictxuetang.base.BaseTitleFragment;
import com.dorritro.ictxuetang.callback.DialogCallback;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.dorritro.ictxuetang.decoration.SpacesItemDecoration;
import com.dorritro.ictxuetang.model.CourseDetailModel;
import com.dorritro.ictxuetang.model.CourseModel;
import com.dorritro.ictxuetang.model.CourseProgressModel;
import com.dorritro.ictxuetang.model.CourseStructModel;
import com.dorritro.ictxuetang.model.DateModel;
import com.dorritro.ictxuetang.model.GraphModel;
import com.dorritro.ictxuetang.model.IdsModel;
import com.dorritro.ictxuetang.model.LiveModel;
import com.dorritro.ictxuetang.model.MovieProgressModel;
import com.dorritro.ictxuetang.model.PageModel;
import com.dorritro.ictxuetang.model.QuestionModel;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.StudyTimeModel;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.CalendarUtils;
import com.dorritro.ictxuetang.util.PhoneNumberAuth;
import com.dorritro.ictxuetang.util.SpUtil;
import com.dorritro.ictxuetang.util.StatusBarUtils;
import com.dorritro.ictxuetang.view.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyFragment extends BaseTitleFragment {

    /**
     * Tab buttons in list order courses, questions, discussions; onClick clears the selection on
     * every one and then selects the tapped one.
     */
    @BindViews({R.id.courses, R.id.questions, R.id.discussions})
    List<TextView> headerBtnList;

    /**
     * Indexed by position, not by id: 0 gets the weekly time, 1 the study-day count and 2 the
     * total time, so this id order must stay in step with those get(i) calls.
     */
    @BindViews({R.id.tv_mins, R.id.tv_days, R.id.tv_hours})
    List<TextView> headerTextList;

    /**
     * Unit captions; index 0 pairs with the weekly figure and index 1 with the total figure.
     */
    @BindViews({R.id.tv_week_desc, R.id.tv_total_desc})
    List<TextView> descViews;

    @BindView(R.id.rv_recent)
    RecyclerView recentRV;

    @BindView(R.id.rv_content)
    RecyclerView contentRV;

    LinearLayoutManager recentManager;

    StudyRecentAdapter recentAdapter;

    /**
     * Adapter for the courses tab; onClick swaps it in and out of contentRV with questionAdapter.
     */
    StudyContentAdapter contentAdapter;

    LinearLayoutManager contentManager;

    /**
     * Shared by the questions and discussions tabs, which fill it through different setData
     * overloads.
     */
    QuestionAdapter questionAdapter;

    /**
     * Overlay shown by onResume when no token is stored; no data is fetched while it is shown.
     */
    @BindView(R.id.view_need_login)
    View loginView;

    @BindView(R.id.scrollview_root)
    NestedScrollView rootScrollView;

    @BindView(R.id.chart)
    LineChart chart;

    @BindView(R.id.ptr_home)
    PtrClassicRefreshLayout ptrLayout;

    /**
     * Seven daily points built in initData; the x-axis formatter reads labels from it by entry
     * index, so once set it must hold an element for every x from 0 to 6.
     */
    ArrayList<GraphModel> studyData;

    /**
     * Largest raw daily total seen, used by setData to raise the y-axis top. The success path in
     * initData only raises it, while the fallback path resets it to 0.
     */
    int maxValue = 0;

    /**
     * Backs the recent-list click handler; it is set together with recentAdapter's data, so an
     * adapter position indexes the same course here.
     */
    List<CourseModel> recentCourses;

    /**
     * Questions from the first question request; reset to an empty list at the start of each
     * fetchQuestionData.
     */
    List<QuestionModel> questionList;

    /**
     * Detail entries that getDeepInfo fetches for the questions; passed with questionList to the
     * two-list setData of questionAdapter.
     */
    List<QuestionModel> deepList;

    /**
     * Discussion entries filled by getDeepInfo with flag false; shown on their own in the
     * discussions tab.
     */
    List<QuestionModel> commentList;

    /**
     * Each observable below is cold: its request runs only when it is subscribed, and each is
     * rebuilt on every fetchAllData. Each emits a single value, and most send false on failure
     * rather than an error.
     */
    private Observable<Boolean> chartObservable;

    private Observable<Boolean> recentObservable;

    private Observable<Boolean> studyDaysObservable;
    private Observable<Boolean> weekTimeObservable;
    private Observable<Boolean> totalTimeObservable;

    private Observable<Boolean> courseObservable;
    /**
     * Emits the list from getDeepInfo, whose content is always empty; only its arrival, or an
     * error, matters to the zip.
     */
    private Observable<ArrayList<String>> questionObservable;
    private Observable<ArrayList<String>> commentObservable;

    /**
     * Default top of the y-axis, in plotted units (daily totals divided by 60); setData raises it
     * only when the largest day exceeds it.
     */
    private final int chartMax = 30;

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_study;
    }

    /**
     * Wires both lists, their click routing, the default tab and the pull-to-refresh behaviour; no
     * data is requested here, onResume does that.
     */
    @Override
    protected void initViewData() {
        initToolBar("学习概况", false);
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);

        recentManager = new LinearLayoutManager(mActivity);
        // Horizontal so recent courses scroll sideways; disableWhenHorizontalMove below keeps such
        // swipes from starting a refresh.
        recentManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recentRV.setLayoutManager(recentManager);
        recentAdapter = new StudyRecentAdapter(mActivity);
        // Routes a tapped recent course by type: a live course whose status is the live text goes
        // to goLiveActivity, and a position course opens a web page with its activity id as
        // promotionId. Anything else, including a live course that is not currently live or a null
        // type, goes to goPlayActivity.
        recentAdapter.setClickListener(view -> {
            // The adapter position indexes recentCourses, which holds the same list that was given
            // to recentAdapter.
            int position = recentRV.getChildAdapterPosition(view);
            CourseModel model = recentCourses.get(position);
            if (model.getPropertyName() != null && model.getPropertyName().equals("直播课") && model.getLiveStatus().equals("正在直播")) {
                goLiveActivity(model);
            } else if (model.getPropertyName() != null && model.getPropertyName().equals("岗位课")) {
                Bundle bundle = new Bundle();
                // For activity id a9 the page url is positionCourse followed by &promotionId=a9.
                bundle.putString(Constant.WebUrl, WebUrl.getInstance().positionCourse +"&promotionId="+ model.getActivityId());
                ActivityUtil.startNextActivity(mActivity, bundle, SingleWebViewActivity.class);
            } else {
                goPlayActivity(model);
            }
        });
        recentRV.setAdapter(recentAdapter);
        // Spacing of 10 dp converted to pixels for the current screen density.
        recentRV.addItemDecoration(new SpacesItemDecoration((int) Utils.convertDpToPixel(10)));

        contentManager = new LinearLayoutManager(mActivity);
        contentRV.setLayoutManager(contentManager);
        contentAdapter = new StudyContentAdapter(mActivity);
        questionAdapter = new QuestionAdapter(mActivity);
        contentRV.setAdapter(contentAdapter);
        // Same routing as the recent list, but the course is read from the adapter's own list, so
        // it follows whatever list fetchCourseData last set.
        contentAdapter.setListener(view -> {
            int position = contentRV.getChildAdapterPosition(view);
            CourseModel model = contentAdapter.getmList().get(position);
            if (model.getPropertyName() != null && model.getPropertyName().equals("直播课") && model.getLiveStatus().equals("正在直播")) {
                goLiveActivity(model);
            } else if (model.getPropertyName() != null && model.getPropertyName().equals("岗位课")) {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.WebUrl, WebUrl.getInstance().positionCourse +"&promotionId="+ model.getActivityId());
                ActivityUtil.startNextActivity(mActivity, bundle, SingleWebViewActivity.class);
            } else {
                goPlayActivity(model);
            }

        });

        // The courses tab starts selected, matching contentAdapter being the adapter first set on
        // contentRV.
        headerBtnList.get(0).setSelected(true);

        // Ignores horizontal drags, so swiping the recent list does not pull down the header.
        ptrLayout.disableWhenHorizontalMove(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh is allowed only while the scroll view is at its top; otherwise pulling
                // down would compete with scrolling the content back up.
                if (rootScrollView.getScrollY() > 0) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull rebuilds and resubscribes every source; the header is closed by the zip
                // in fetchAllData.
                fetchAllData();
            }
        });
        ptrLayout.setHeaderView(getLayoutInflater().inflate(R.layout.view_ptr_header, null));
        // The header stays for at least 1000 ms even if every request returns sooner.
        ptrLayout.setLoadingMinTime(1000);

    }

    /**
     * Builds fresh observables for every source and subscribes to them all at once through zip.
     * The order matters: initData and the fetch methods must assign the fields before zip reads
     * them, or the first refresh would pass null sources and later ones would reuse the previous
     * instances.
     */
    private void fetchAllData() {
        initData();
        fetchCourseData();
        fetchQuestionData();
        fetchCommentData();

        // zip subscribes to all eight, which starts their requests together, and emits once each
        // has produced a first value; the combiner's result is ignored. Because most failures
        // arrive as false, the header usually closes in onNext; only the question and comment
        // chains can end in onError, which closes it early.
        Observable.zip(chartObservable, recentObservable, studyDaysObservable, weekTimeObservable, totalTimeObservable, courseObservable, questionObservable, commentObservable, (aBoolean, aBoolean1, aBoolean2, aBoolean3, aBoolean4, aBoolean5, aBoolean6, aBoolean7) -> aBoolean).subscribe(new DisposableObserver<Object>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Guards against the bound view being null when the result arrives.
                if (ptrLayout != null) {
                    ptrLayout.refreshComplete();
                }
            }

            @Override
            public void onNext(Object o) {
                if (ptrLayout != null) {
                    ptrLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Opens the course detail screen for a course: fetches its details, then its per-courseware
     * viewing progress, merges the progress into the detail model and passes it in a Bundle. If
     * the detail response is not successful nothing is opened here; if only the progress request
     * fails, the detail opens without the merged progress.
     */
    private void goPlayActivity(CourseModel model) {
        OkGo.<RamtopResponse<CourseDetailModel>>get(Url.getInstance().getCourseDetails)
                .tag(this)
                .params("activityId", model.getActivityId())
                .execute(new DialogCallback<RamtopResponse<CourseDetailModel>>(mActivity) {
                    @Override
                    public void onSuccess(Response<RamtopResponse<CourseDetailModel>> response) {
                        if (response.body().isSuccess) {
                            CourseDetailModel courseDetailModel = response.body().body;

                            OkGo.<RamtopResponse<MovieProgressModel>>get(Url.getInstance().getCourseProgress)
                                    .tag(StudyFragment.this)
                                    .params("activityId", model.getActivityId())
                                    .execute(new JsonCallback<RamtopResponse<MovieProgressModel>>() {
                                        @Override
                                        public void onSuccess(Response<RamtopResponse<MovieProgressModel>> response) {
                                            // A progress response that is not successful is taken
                                            // as a failed request. A successful response with a
                                            // null body opens the page without progress.
                                            if (response.body().isSuccess) {
                                                if (response.body().body != null) {
                                                    // Matches each courseware of each entry in the
                                                    // detail's course list against every progress record
                                                    // by courseware id. For a match it stores the
                                                    // fraction watched and the raw studied time, and it
                                                    // keeps the record with the largest time as the
                                                    // course's last-watched ware.
                                                    for (CourseDetailModel.ActivityCourseListDTO activityCourseListDTO : courseDetailModel.getActivityCourseList()) {
                                                        for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO part : activityCourseListDTO.getActivityCourseWareList()) {
                                                            for (MovieProgressModel.ActivityCourseEsBoListDTO course : response.body().body.getActivityCourseEsBoList()) {
                                                                for (MovieProgressModel.ActivityCourseEsBoListDTO.CourseWareViewTimeEsBoListDTO progress : course.getCourseWareViewTimeEsBoList()) {
                                                                    if (progress.getActivityCourseWareId().equals(part.getActivityCoursewareId())) {
                                                                        // The float cast makes this a real division: 300
                                                                        // studied of a 1200 length gives 0.25, where integer
                                                                        // division would give 0.
                                                                        part.setMovieProgress((float) progress.getCourseWareStudyProcessTime() / progress.getCoursewareLength());
                                                                        part.setCurrentProgress(progress.getCourseWareStudyProcessTime());
                                                                        // Only a strictly later time replaces the latest
                                                                        // ware, so on a tie the earlier match stays.
                                                                        if (progress.getTime() > courseDetailModel.getLastWatchTime()) {
                                                                            courseDetailModel.setLastWatchTime(progress.getTime());
                                                                            courseDetailModel.setLatestWareId(progress.getActivityCourseWareId());
                                                                        }
                                                                        // Leaves only the innermost loop; the remaining
                                                                        // progress courses are still scanned for the same
                                                                        // courseware.
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable(Constant.CourseDetailInfo, courseDetailModel);
                                                ActivityUtil.startNextActivity(mActivity, bundle, CourseDetailActivity.class);
                                            } else {
                                                // Routes an unsuccessful progress response into
                                                // onError, so both cases open the detail the same
                                                // way.
                                                onError(response);
                                            }
                                        }

                                        @Override
                                        public void onError(Response<RamtopResponse<MovieProgressModel>> response) {
                                            // Opens the detail from the error path as well, posted
                                            // to the UI thread, with no progress merged in.
                                            mActivity.runOnUiThread(() -> {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable(Constant.CourseDetailInfo, courseDetailModel);
                                                ActivityUtil.startNextActivity(mActivity, bundle, CourseDetailActivity.class);
                                            });
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Looks up the live stream for a course and logs in to the live SDK's room with it; the live
     * screen opens only from the SDK's onLogin callback. An unsuccessful lookup does nothing, and
     * the onError override here is empty.
     */
    private void goLiveActivity(CourseModel model) {
        OkGo.<RamtopResponse<LiveModel>>get(Url.getInstance().getLiveInfo)
                .tag(this)
                .params("liveId", model.getActivityId())
                .execute(new DialogCallback<RamtopResponse<LiveModel>>(mActivity) {
                    @Override
                    public void onSuccess(Response<RamtopResponse<LiveModel>> response) {
                        if (response.body().isSuccess) {
                            // Room and user ids come from the roomid and userid query parameters
                            // of the returned live url; a missing parameter gives null.
                            Uri uri = Uri.parse(response.body().body.liveUrl);
                            LoginInfo info = new LoginInfo();
                            info.setRoomId(uri.getQueryParameter("roomid"));
                            info.setUserId(uri.getQueryParameter("userid"));
                            // The viewer name comes from the user JSON stored under
                            // Constant.UserInfo, read back with Gson.
                            UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
                            info.setViewerName(userModel.getNickName());
                            // The viewer token is the user id and activity id joined by an
                            // underscore; user u1 and activity a9 give u1_a9.
                            info.setViewerToken(userModel.getUserId() + "_" + model.getActivityId());
                            // The login parameters and listener must be registered before
                            // startLogin, which uses them.
                            DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                @Override
                                public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                    Bundle bundle = new Bundle();
                                    // The viewer's marquee settings are handed to the live screen.
                                    bundle.putSerializable("marquee", viewer.getMarquee());
                                    ActivityUtil.startNextActivity(mActivity, bundle, LivePlayActivity.class);
                                }

                                @Override
                                public void onException(DWLiveException e) {
                                    // The error message is shown as a toast, posted to the UI
                                    // thread.
                                    mActivity.runOnUiThread(() -> ActivityUtil.setToastText(e.getMessage()));
                                }
                            }, info);

                            DWLive.getInstance().startLogin();
                        }
                    }

                    @Override
                    public void onError(Response<RamtopResponse<LiveModel>> response) {
                    }

                });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs on every return to the screen: the chart is reset to a flat week first, then the stored
     * token decides between the login overlay and a full fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        initChart();
        // A null or empty token counts as signed out, and no requests are sent in that case.
        if (TextUtils.isEmpty(SpUtil.getInstance().getToken())) {
            loginView.setVisibility(View.VISIBLE);
        } else {
            fetchAllData();
            loginView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the chart, recent, study-day, weekly and total observables; none of them sends a
     * request until fetchAllData's zip subscribes.
     */
    private void initData() {

        // Chart data takes two requests: the per-day totals, then the server's current date, which
        // fixes the seven days plotted. If the totals request fails, the date is still fetched and
        // a flat week is drawn.
        chartObservable = Observable.create(emitter ->
                OkGo.<RamtopResponse<List<GraphModel>>>get(Url.getInstance().myStudy)
                        .tag(this)
                        .execute(new JsonCallback<RamtopResponse<List<GraphModel>>>() {
                            @Override
                            public void onSuccess(Response<RamtopResponse<List<GraphModel>>> response) {
                                if (response.body().isSuccess) {
                                    List<GraphModel> topModels = response.body().body;
                                    OkGo.<RamtopResponse<DateModel>>get(Url.getInstance().getCurrentTime)
                                            .tag(StudyFragment.this)
                                            .execute(new JsonCallback<RamtopResponse<DateModel>>() {
                                                @Override
                                                public void onSuccess(Response<RamtopResponse<DateModel>> response) {
                                                    if (response.body().isSuccess) {
                                                        // Dates arrive as yyyy/MM/dd and are rewritten as
                                                        // yyyy-MM-dd so they can be matched against the
                                                        // totals' log dates.
                                                        List<String> dates = CalendarUtils.generateDatesFrom(response.body().body.getDate());
                                                        List<String> temps = new ArrayList<>();
                                                        for (String str :
                                                                dates) {
                                                            temps.add(CalendarUtils.convertDate2String("yyyy/MM/dd", "yyyy-MM-dd", str));
                                                        }
                                                        studyData = new ArrayList<>();
                                                        for (String str :
                                                                temps) {
                                                            GraphModel model = new GraphModel();
                                                            model.setLogDate(CalendarUtils.convertDate2String("yyyy-MM-dd", "MM.dd", str));
                                                            model.setTotalTimeOneDay("0");
                                                            // A day with no matching total keeps 0; the first
                                                            // total whose log date contains the day string is
                                                            // used, so a log date that carries extra text around
                                                            // the date still matches.
                                                            for (GraphModel topModel :
                                                                    topModels) {
                                                                if (topModel.getLogDate().contains(str)) {
                                                                    model.setTotalTimeOneDay(topModel.getTotalTimeOneDay());
                                                                    break;
                                                                }
                                                            }

                                                            studyData.add(model);

                                                            // parseInt needs each total to be a plain integer
                                                            // string. maxValue is never lowered here, so a
                                                            // larger peak from an earlier refresh still sizes
                                                            // the axis.
                                                            if (Integer.parseInt(model.getTotalTimeOneDay()) > maxValue) {
                                                                maxValue = Integer.parseInt(model.getTotalTimeOneDay());
                                                            }
                                                        }
                                                        // Indices 0 to 6 are read, so the generated list
                                                        // needs at least seven dates; the seventh label is
                                                        // replaced by the today text.
                                                        studyData.get(6).setLogDate("今天");
                                                        ArrayList<Entry> values = new ArrayList<>();
                                                        for (int i = 0; i < 7; i++) {
                                                            // Each point is the raw total divided by 60 with
                                                            // integer division: 150 becomes 2 and 59 becomes 0.
                                                            values.add(new Entry(i, Integer.parseInt(studyData.get(i).getTotalTimeOneDay()) / 60));
                                                        }

                                                        // setData dereferences chart, so drawing is skipped
                                                        // if the field is null when the response arrives.
                                                        if (chart != null) {
                                                            setData(values);
                                                        }
                                                    }

                                                    // Emits true whether or not the date response was
                                                    // successful and the chart was updated.
                                                    emitter.onNext(true);
                                                }

                                                @Override
                                                public void onError(Response<RamtopResponse<DateModel>> response) {
                                                    emitter.onNext(false);
                                                }
                                            });
                                } else {
                                    emitter.onNext(false);
                                }
                            }

                            // Fallback when the totals request fails: the same date list is built
                            // with every total set to 0.
                            @Override
                            public void onError(Response<RamtopResponse<List<GraphModel>>> response) {
                                OkGo.<RamtopResponse<DateModel>>get(Url.getInstance().getCurrentTime)
                                        .tag(StudyFragment.this)
                                        .execute(new JsonCallback<RamtopResponse<DateModel>>() {
                                            @Override
                                            public void onSuccess(Response<RamtopResponse<DateModel>> response) {
                                                if (response.body().isSuccess) {
                                                    List<String> dates = CalendarUtils.generateDatesFrom(response.body().body.getDate());
                                                    List<String> temps = new ArrayList<>();
                                                    for (String str :
                                                            dates) {
                                                        temps.add(CalendarUtils.convertDate2String("yyyy/MM/dd", "yyyy-MM-dd", str));
                                                    }
                                                    studyData = new ArrayList<>();
                                                    for (String str :
                                                            temps) {
                                                        GraphModel model = new GraphModel();
                                                        model.setLogDate(CalendarUtils.convertDate2String("yyyy-MM-dd", "MM.dd", str));
                                                        model.setTotalTimeOneDay("0");

                                                        studyData.add(model);
                                                    }
                                                    studyData.get(6).setLogDate("今天");
                                                    // Reset so that setData returns the axis top to
                                                    // chartMax.
                                                    maxValue = 0;
                                                    ArrayList<Entry> values = new ArrayList<>();
                                                    for (int i = 0; i < 7; i++) {
                                                        values.add(new Entry(i, 0));
                                                    }

                                                    if (chart != null) {
                                                        setData(values);
                                                    }
                                                }

                                                emitter.onNext(true);
                                            }

                                            @Override
                                            public void onError(Response<RamtopResponse<DateModel>> response) {
                                                emitter.onNext(false);
                                            }
                                        });
                            }
                        }));

        // An unsuccessful response leaves the previous list in place and still emits true.
        recentObservable = Observable.create(emitter -> OkGo.<RamtopResponse<List<CourseModel>>>get(Url.getInstance().getRecent)
                .tag(this)
                .execute(new JsonCallback<RamtopResponse<List<CourseModel>>>() {
                    @Override
                    public void onSuccess(Response<RamtopResponse<List<CourseModel>>> response) {
                        if (response.body().isSuccess) {
                            recentCourses = response.body().body;
                            recentAdapter.setData(response.body().body);
                        }
                        emitter.onNext(true);
                    }

                    @Override
                    public void onError(Response<RamtopResponse<List<CourseModel>>> response) {
                        emitter.onNext(false);
                    }
                }));

        studyDaysObservable = Observable.create(emitter -> {
            OkGo.<RamtopResponse<Integer>>get(Url.getInstance().getDays)
                    .tag(this)
                    .execute(new JsonCallback<RamtopResponse<Integer>>() {
                        @Override
                        public void onSuccess(Response<RamtopResponse<Integer>> response) {
                            if (response.body().isSuccess) {
                                // Shows the integer count as it is, with no unit conversion.
                                headerTextList.get(1).setText(String.valueOf(response.body().body));
                            }

                            emitter.onNext(true);
                        }

                        @Override
                        public void onError(Response<RamtopResponse<Integer>> response) {
                            emitter.onNext(false);
                        }
                    });
        });

        // Weekly and total times use the same endpoint, told apart by flag 0 for this week and 1
        // for the running total, which matches the views each one fills.
        weekTimeObservable = Observable.create(emitter -> {
            OkGo.<RamtopResponse<StudyTimeModel>>get(Url.getInstance().getWeek)
                    .tag(this)
                    .params("flag", "0")
                    .execute(new JsonCallback<RamtopResponse<StudyTimeModel>>() {
                        @Override
                        public void onSuccess(Response<RamtopResponse<StudyTimeModel>> response) {
                            if (response.body().isSuccess) {
                                if(headerTextList != null) {
                                    // getTime and getUnit pick their scale from the same value, so
                                    // the number and its caption agree; 5400 shows 1.50 with the
                                    // hours caption.
                                    headerTextList.get(0).setText(getTime(response.body().body.getStudyTimes()));
                                    descViews.get(0).setText("本周学习" + getUnit(response.body().body.getStudyTimes()));
                                }
                            }
                            emitter.onNext(true);
                        }

                        @Override
                        public void onError(Response<RamtopResponse<StudyTimeModel>> response) {
                            emitter.onNext(false);
                        }
                    });
        });
        // Same request as the weekly one but with flag 1; it fills the total time view and its
        // caption.
        totalTimeObservable = Observable.create(emitter -> {
            OkGo.<RamtopResponse<StudyTimeModel>>get(Url.getInstance().getWeek)
                    .tag(this)
                    .params("flag", "1")
                    .execute(new JsonCallback<RamtopResponse<StudyTimeModel>>() {
                        @Override
                        public void onSuccess(Response<RamtopResponse<StudyTimeModel>> response) {
                            if (response.body().isSuccess) {
                                if(headerTextList != null) {
                                    headerTextList.get(2).setText(getTime(response.body().body.getStudyTimes()));
                                    descViews.get(1).setText("累计学习" + getUnit(response.body().body.getStudyTimes()));
                                }
                            }
                            emitter.onNext(true);
                        }

                        @Override
                        public void onError(Response<RamtopResponse<StudyTimeModel>> response) {
                            emitter.onNext(false);
                        }
                    });
        });

    }

    /**
     * Formats a time count scaled as seconds: under 60 gives a two-decimal fraction of a minute
     * (45 gives 0.75), under 3600 gives whole minutes by integer division (150 gives 2), and
     * anything larger gives two-decimal hours (5400 gives 1.50).
     */
    final String getTime(int time) {
        if (time < 60) {
            return String.format("%.2f", time / 60.0);
        } else if (time < 3600) {
            return String.format("%d", time / 60);
        }
        return String.format("%.2f", time / 3600.0);
    }

    /**
     * Caption for getTime's result: minutes below 3600 and hours from 3600 up, the same break
     * getTime uses.
     */
    final String getUnit(int time) {
        if (time < 3600) {
            return "(分钟)";
        }

        return "(小时)";
    }

    /**
     * Styles the chart and draws seven zero points; it is called from onResume, so each return
     * shows a flat week until new chart data is set.
     */
    private void initChart() {
        chart.setBackgroundColor(getResources().getColor(R.color.background));

        Description desc = chart.getDescription();
        desc.setEnabled(false);

        chart.setTouchEnabled(true);

        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        // Dragging is on, but scaling and pinch zoom are off, so the seven-day view cannot be
        // zoomed.
        chart.setScaleEnabled(false);

        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(Color.TRANSPARENT);
        // X values are entry indices 0 to 6 and are mapped to studyData labels; before the first
        // data load the default number formatting is used.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (studyData != null) {
                    return studyData.get((int) value).getLogDate();
                } else {
                    return super.getFormattedValue(value);
                }
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        // The left axis is kept for its range but drawn invisible; its range from 0 to chartMax
        // fixes the vertical scale.
        leftAxis.setTextColor(Color.TRANSPARENT);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setAxisMaximum(chartMax);
        leftAxis.setAxisMinimum(0);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            values.add(new Entry(i, 0));
        }

        // The first call creates the styled data set; later calls, including this one on a second
        // resume, take setData's update branch.
        setData(values);

        chart.animateX(500);
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Sets the y-axis top, then either updates the existing first data set in place or builds and
     * styles a new one. A peak raw total of 2400 gives 40, which is above chartMax, so the top
     * becomes 50; a peak of 1200 gives 20 and keeps the top at 30.
     */
    final void setData(final ArrayList<Entry> values) {
        if (maxValue / 60.0 > chartMax) {
            chart.getAxisLeft().setAxisMaximum(((int) (maxValue / 60.0)) + 10);
        } else {
            chart.getAxisLeft().setAxisMaximum(chartMax);
        }
        LineDataSet set1;
        // Reusing the data set keeps its styling; the notify calls make the chart recompute its
        // bounds from the new values.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.invalidate();
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            set1.setColor(getResources().getColor(R.color.chart_line));
            set1.setCircleColor(getResources().getColor(R.color.chart_line));
            set1.setLineWidth(2f);
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(true);
            set1.setValueTextColor(getResources().getColor(R.color.chart_line));
            set1.setValueTextSize(12f);

            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill reaches down to the axis minimum, 0, so the area under the line is
                    // shaded to the bottom.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = getResources().getDrawable(R.drawable.fade_green);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.GREEN);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);

            chart.setData(data);
        }
    }

    /**
     * Handles the login button, the rank entry and the three tabs. The login button starts
     * phone-number authentication and returns before any tab state changes.
     */
    @OnClick({R.id.courses, R.id.questions, R.id.discussions, R.id.btn_login, R.id.view_rank})
    protected void onClick(View view) {
        if (view.getId() == R.id.btn_login) {
            PhoneNumberAuth.getInstance(mActivity).startAuth();
            return;
        }

        // Rank opens a web page and leaves the tab selection as it is.
        if (view.getId() == R.id.view_rank) {
            Bundle bundle = new Bundle();
            bundle.putString(Constant.WebUrl, WebUrl.getInstance().rank);
            ActivityUtil.startNextActivity(mActivity, bundle, SingleWebViewActivity.class);
        } else {
            // Clears every tab first so that only the tapped one stays selected.
            for (TextView btn : headerBtnList) {
                btn.setSelected(false);
            }

            view.setSelected(true);

            switch (view.getId()) {
                case R.id.courses:
                    contentRV.setAdapter(contentAdapter);
                    // Courses are fetched again on each tap: fetchCourseData builds a new cold
                    // observable and subscribe starts its request, which then refills
                    // contentAdapter.
                    fetchCourseData();
                    courseObservable.subscribe();
                    break;
                case R.id.questions:
                    contentRV.setAdapter(questionAdapter);
                    // Questions and discussions show the lists cached by the last full fetch, with
                    // no new request; the questions tab passes both the question list and its
                    // detail list.
                    questionAdapter.setData(questionList, deepList);
                    break;
                case R.id.discussions:
                    contentRV.setAdapter(questionAdapter);
                    questionAdapter.setData(commentList);
                    break;
            }
        }

    }

    /**
     * Builds the observable for the courses tab: the user's courses are fetched, the premium and
     * position ones are sent in one request for study percentages, and the merged list goes to
     * contentAdapter. Only courseObservable is assigned here; the request waits for a subscriber.
     */
    private void fetchCourseData() {
        courseObservable = Observable.create(emitter -> OkGo.<RamtopResponse<CourseStructModel>>get(Url.getInstance().myCourse)
                .tag(this)
                .execute(new JsonCallback<RamtopResponse<CourseStructModel>>() {
                    @Override
                    public void onSuccess(Response<RamtopResponse<CourseStructModel>> response) {
                        if (response.body().isSuccess) {
                            List<CourseModel> bizCourseModels = response.body().body.getBizActivityUserRelates();
                            List<Map<String, String>> upData = new ArrayList<>();
                            for (CourseModel model : bizCourseModels) {
                                // The literal comes first, so a null type is skipped instead of
                                // throwing.
                                if ("精品课".equals(model.getPropertyName()) || "岗位课".equals(model.getPropertyName())) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("activityId", model.getActivityId());
                                    map.put("propertyName", model.getPropertyName());
                                    upData.add(map);
                                }
                            }

                            // The body is a JSON array of objects holding activityId and
                            // propertyName; it is posted even when no course qualifies.
                            OkGo.<RamtopResponse<List<CourseProgressModel>>>post(Url.getInstance().getProgress)
                                    .tag(StudyFragment.this)
                                    .upJson(new Gson().toJson(upData))
                                    .execute(new JsonCallback<RamtopResponse<List<CourseProgressModel>>>() {
                                        @Override
                                        public void onSuccess(Response<RamtopResponse<List<CourseProgressModel>>> response) {
                                            if (response.body().isSuccess) {
                                                for (CourseModel model : bizCourseModels) {
                                                    for (CourseProgressModel progress : response.body().body) {
                                                        // Percentages are matched by activity id and
                                                        // truncated to int, so 42.7 becomes 42; courses
                                                        // missing from the response keep their value.
                                                        if (model.getActivityId().equals(progress.getActivityId())) {
                                                            model.setActivityStudyPercent((int) progress.getActivityStudyPercent());
                                                            break;
                                                        }
                                                    }
                                                }
                                                // The adapter is updated only on a successful
                                                // progress response, but true is emitted either way.
                                                contentAdapter.setData(bizCourseModels);
                                            }

                                            emitter.onNext(true);
                                        }

                                        @Override
                                        public void onError(Response<RamtopResponse<List<CourseProgressModel>>> response) {
                                            emitter.onNext(false);
                                        }
                                    });
                        } else {
                            emitter.onNext(false);
                        }
                    }

                    @Override
                    public void onError(Response<RamtopResponse<CourseStructModel>> response) {
                        emitter.onNext(false);
                    }
                }));
    }

    /**
     * Chains two requests: the question page, then getDeepInfo with its ids. Emitting the ids
     * through onNext hands them to flatMap, while a failure is sent as onError, which ends the zip
     * in fetchAllData.
     */
    private void fetchQuestionData() {
        questionList = new ArrayList<>();
        deepList = new ArrayList<>();
        questionObservable = Observable.create(emitter ->
                OkGo.<RamtopResponse<PageModel>>get(Url.getInstance().getQuestions)
                        .tag(this)
                        .execute(new JsonCallback<RamtopResponse<PageModel>>() {
                            @Override
                            public void onSuccess(Response<RamtopResponse<PageModel>> response) {
                                if (response.body().isSuccess) {
                                    List<String> ids = new ArrayList<>();
                                    for (QuestionModel questionModel :
                                            response.body().body.getBizQuestionsViews()) {
                                        // Each id becomes a sourceIds pair, later joined with &
                                        // into a query string.
                                        ids.add("sourceIds=" + questionModel.getId());
                                    }
                                    questionList = response.body().body.getBizQuestionsViews();
                                    emitter.onNext(ids);
                                } else {
                                    emitter.onError(new Exception());
                                }
                            }

                            @Override
                            public void onError(Response<RamtopResponse<PageModel>> response) {
                                emitter.onError(new Exception());
                            }
                        }))
                .flatMap(ids -> getDeepInfo((List<String>) ids, true));
    }

    /**
     * Same chain for discussions: the comment ids come from getItem1, and getDeepInfo fills
     * commentList with flag false.
     */
    private void fetchCommentData() {
        commentList = new ArrayList<>();
        commentObservable = Observable.create(emitter -> OkGo.<RamtopResponse<IdsModel>>get(Url.getInstance().getComments)
                .tag(this)
                .execute(new JsonCallback<RamtopResponse<IdsModel>>() {
                    @Override
                    public void onSuccess(Response<RamtopResponse<IdsModel>> response) {
                        if (response.body().isSuccess) {
                            List<String> ids = new ArrayList<>();
                            for (String id :
                                    response.body().body.getItem1()) {
                                ids.add("sourceIds=" + id);
                            }
                            emitter.onNext(ids);
                        } else {
                            emitter.onError(new Exception());
                        }
                    }

                    @Override
                    public void onError(Response<RamtopResponse<IdsModel>> response) {
                        emitter.onError(new Exception());
                    }
                }))
                .flatMap(ids -> getDeepInfo((List<String>) ids, false));
    }

    /**
     * Fetches details for a list of sourceIds pairs and stores them in deepList when flag is true
     * or in commentList when it is false. The emitted list is always empty; it only signals that
     * the store is done.
     */
    private Observable<ArrayList<String>> getDeepInfo(List<String> ids, boolean flag) {
        return Observable.create(emitter -> {
            // Ids 7 and 9 join into sourceIds=7&sourceIds=9, which is sent with searchAll=true.
            String params = TextUtils.join("&", ids);
            // With no ids no request is sent: the target list is cleared and the chain still
            // emits, so the zip can finish.
            if (ids == null || ids.size() == 0) {
                if (flag) {
                    deepList = new ArrayList<>();
                } else {
                    commentList = new ArrayList<>();
                }
                emitter.onNext(new ArrayList<>());
            } else {
                OkGo.<RamtopResponse<List<QuestionModel>>>get(Url.getInstance().getLikes + "?" + params + "&searchAll=true")
                        .tag(this)
                        .execute(new JsonCallback<RamtopResponse<List<QuestionModel>>>() {
                            @Override
                            public void onSuccess(Response<RamtopResponse<List<QuestionModel>>> response) {
                                if (response.body().isSuccess) {
                                    if (flag) {
                                        deepList = response.body().body;
                                    } else {
                                        commentList = response.body().body;
                                    }
                                    emitter.onNext(new ArrayList<>());
                                } else {
                                    emitter.onError(new Exception());
                                }
                            }

                            @Override
                            public void onError(Response<RamtopResponse<List<QuestionModel>>> response) {
                                emitter.onError(new Exception());
                            }
                        });
            }

        });

    }

    /**
     * Every request in this class is tagged with the fragment, so this cancels any that are still
     * in flight.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

}
