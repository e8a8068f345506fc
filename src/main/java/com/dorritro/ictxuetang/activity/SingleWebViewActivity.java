package com.dorritro.ictxuetang.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseTitleActivity;
import com.dorritro.ictxuetang.callback.DialogCallback;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.dorritro.ictxuetang.fragment.WebMainFragment;
import com.dorritro.ictxuetang.model.CourseDetailModel;
import com.dorritro.ictxuetang.model.LiveModel;
import com.dorritro.ictxuetang.model.MovieProgressModel;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.BlobUtils;
import com.dorritro.ictxuetang.util.JSUtils;
import com.dorritro.ictxuetang.util.PhoneNumberAuth;
import com.dorritro.ictxuetang.util.SpUtil;
import com.dorritro.ictxuetang.util.Utils;
import com.dorritro.ictxuetang.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The layout comes from loadContentView, and the title header appears only for local file pages.
 * All page-to-native traffic goes through the WebViewClient and the "java" bridge set up in
 * initViewData.
 */
public class SingleWebViewActivity extends BaseTitleActivity {
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Holds the intent's WebUrl extra, set in initViewData; onResume later checks it to close the
     * course-loading page.
     */
    private String url;
    /**
     * Request code passed to startActivityForResult by the file chooser; onActivityResult ignores
     * any result that carries another code.
     */
    private final int FILECHOOSER_RESULTCODE = 1001;
    /**
     * Pending WebView upload callback, stored by onShowFileChooser; onActivityResultAboveL answers
     * it once and then sets it back to null.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Lets onResume skip its check on the first resume, which follows creation, and act only on
     * later returns to this screen.
     */
    private boolean isFirstLoad = true;
    @BindView(R.id.et_search)
    EditText searchEdit;
    @BindView(R.id.layout_search)
    View searchLayout;
    /**
     * Key for this user's search history in the stored map; it stays "empty" when no stored user
     * can be parsed.
     */
    String searchId = "empty";
    /**
     * Created and shown at the end of initViewData, then dismissed by onPageFinished or onDestroy.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initViewData() {

        // The WebUrl extra must be present, because contains is called on it straight away and
        // again in loadHeaderView.
        url = getIntent().getStringExtra(Constant.WebUrl);
        // Local file pages get a titled toolbar: a path containing "user" gets the user-agreement
        // title, and any other local file gets the privacy-policy title.
        if (url.contains("file:///")) {
            if (url.contains("user")) {
                initToolBar("用户协议", true);
            } else {
                initToolBar("隐私政策", true);
            }
        }
        // Reads the stored user JSON; when parsing gives null, searchId keeps its "empty" default.
        UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
        if (userModel != null)
            searchId = userModel.getUserId();
        // Registered here so getEventTag gets login events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 启用本地storage
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setDatabaseEnabled(true);

        // The mixed content setting exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Payment-page addresses reach this branch when shouldOverrideUrlLoading starts a new
        // instance for them. They load with an extra Referer header, and then this screen finishes
        // at once.
        if (url.startsWith("https://wx.tenpay.com/")) {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", "http://mobile.app.example/");
            webView.loadUrl(url, extraHeaders);
            finish();
        } else {
            webView.loadUrl(url);
        }
        // The course list page shows the native search bar, filled in from the SearchParams extra;
        // onPageFinished also sends the same value to the page.
        if (url.contains("/cict/list")) {
            searchLayout.setVisibility(View.VISIBLE);
            searchEdit.setText(getIntent().getStringExtra(Constant.SearchParams));

        }
        // The page reaches this object as window.java, so it can call down(base64, fileName).
        // Methods marked @JavascriptInterface run on a WebView background thread, so UI work is
        // posted with runOnUiThread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void down(String base64Url, String fileName) {
                // If conversion fails, the user sees a toast and the page gets no downloadSuccess
                // event.
                if (!BlobUtils.convertToFileAndProcess(base64Url, fileName)) {
                    runOnUiThread(() -> ActivityUtil.setToastText("下载失败"));
                    return;
                }
                runOnUiThread(()-> {
                    SingleWebViewActivity.this.webView.evaluateJavascript("window.AppToH5.emitEvent('downloadSuccess');", null);
                    ActivityUtil.setToastText("下载成功");
                });
            }
        }, "java");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // Payment, payment-app, mail, phone and chat-app schemes never load inside
                    // this WebView.
                    if (request.getUrl().toString().startsWith("https://wx.tenpay.com/") || request.getUrl().toString().startsWith("alipays://")
                            || request.getUrl().toString().startsWith("mailto:") || request.getUrl().toString().startsWith("tel:")
                            || request.getUrl().toString().startsWith("weixin://")) {
                        // Payment pages open in a new instance of this activity, so they load with
                        // the Referer header from initViewData.
                        if (request.getUrl().toString().startsWith("https://wx.tenpay.com/")) {
                            Bundle bundle = new Bundle();
                            bundle.putString(Constant.WebUrl, request.getUrl().toString());
                            ActivityUtil.startNextActivity(SingleWebViewActivity.this, bundle, SingleWebViewActivity.class);
                        } else {
                            // Any other external scheme goes to whatever app handles ACTION_VIEW
                            // for it.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                            startActivity(intent);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                if (request.getUrl().toString().contains("ictjs://back")) {
                    SingleWebViewActivity.this.finish();
                } else if (request.getUrl().toString().equals("ictjs://searchInput?msg=close")) {
                    searchLayout.setVisibility(View.GONE);
                } else if (request.getUrl().toString().equals("ictjs://searchInput?msg=open")) {
                    searchLayout.setVisibility(View.VISIBLE);
                }  else if (request.getUrl().toString().equals("ictjs://jump?msg=login")) {
                    PhoneNumberAuth.getInstance(SingleWebViewActivity.this).startAuth();
                } else if (request.getUrl().toString().contains("ictjs://jump?msg=courseDetail")) {
                    String promotionId = request.getUrl().getQueryParameter("promotionId");
                    // Without a stored token the login flow starts, and no course request is sent.
                    if (TextUtils.isEmpty(SpUtil.getInstance().getToken())) {
                        PhoneNumberAuth.getInstance(SingleWebViewActivity.this).startAuth();
                    } else {
                        // If promotionId is missing, empty, or the literal text "null", the plain
                        // course path runs; otherwise the promotion path below runs.
                        if (TextUtils.isEmpty(promotionId) || "null".equals(promotionId)) {

                            // Chained requests: course details (shown with a dialog), then watch
                            // progress, and then CourseDetailActivity opens. If the details
                            // request does not succeed, no screen opens.
                            OkGo.<RamtopResponse<CourseDetailModel>>get(Url.getInstance().getCourseDetails)
                                    .tag(this)
                                    .params("activityId", request.getUrl().getQueryParameter("activityId"))
                                    .execute(new DialogCallback<RamtopResponse<CourseDetailModel>>(SingleWebViewActivity.this) {
                                        @Override
                                        public void onSuccess(Response<RamtopResponse<CourseDetailModel>> response) {
                                            if (response.body().isSuccess){
                                                CourseDetailModel courseDetailModel = response.body().body;
                                                // The progress request uses the same activityId as
                                                // the details request, so its records belong to the
                                                // same course.
                                                OkGo.<RamtopResponse<MovieProgressModel>>get(Url.getInstance().getCourseProgress)
                                                        .tag(this).params("activityId", request.getUrl().getQueryParameter("activityId"))
                                                        .execute(new JsonCallback<RamtopResponse<MovieProgressModel>>() {
                                                            @Override
                                                            public void onSuccess(Response<RamtopResponse<MovieProgressModel>> response2) {

                                                                if (response2.body().isSuccess){
                                                                    if (response2.body().body !=null) {
                                                                        // Merges progress into each courseware:
                                                                        // movieProgress becomes studied time divided by
                                                                        // length as a float (30 of 120 gives 0.25), and
                                                                        // currentProgress becomes the studied time. Across
                                                                        // all matches, the newest time and its ware id
                                                                        // become the last-watched entry.
                                                                        for (CourseDetailModel.ActivityCourseListDTO activityCourseListDTO : courseDetailModel.getActivityCourseList()) {
                                                                            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO activityCourseWareListDTO : activityCourseListDTO.getActivityCourseWareList()) {
                                                                                for (MovieProgressModel.ActivityCourseEsBoListDTO ele : response2.body().body.getActivityCourseEsBoList()) {
                                                                                    for (MovieProgressModel.ActivityCourseEsBoListDTO.CourseWareViewTimeEsBoListDTO ware : ele.getCourseWareViewTimeEsBoList()) {
                                                                                        if (ware.getActivityCourseWareId().equals(activityCourseWareListDTO.getActivityCoursewareId())) {
                                                                                            activityCourseWareListDTO.setMovieProgress((float) ware.getCourseWareStudyProcessTime() / ware.getCoursewareLength());
                                                                                            activityCourseWareListDTO.setCurrentProgress(ware.getCourseWareStudyProcessTime());
                                                                                            if (ware.getTime() > courseDetailModel.getLastWatchTime()) {
                                                                                                courseDetailModel.setLastWatchTime(ware.getTime());
                                                                                                courseDetailModel.setLatestWareId(ware.getActivityCourseWareId());
                                                                                            }
                                                                                            // This break leaves only the innermost loop, so
                                                                                            // records under later ele entries can still match
                                                                                            // the same courseware and overwrite it.
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }

                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putSerializable(Constant.CourseDetailInfo, courseDetailModel);
                                                                    ActivityUtil.startNextActivity(SingleWebViewActivity.this, bundle, CourseDetailActivity.class);
                                                                } else {
                                                                    // A failed progress reply reuses onError, so the
                                                                    // course page still opens, just without merged
                                                                    // progress.
                                                                    onError(response2);
                                                                }

                                                            }

                                                            @Override
                                                            public void onError(Response<RamtopResponse<MovieProgressModel>> response2) {
                                                                // A progress failure still opens the course page
                                                                // with the details already fetched.
                                                                Bundle bundle = new Bundle();
                                                                bundle.putSerializable(Constant.CourseDetailInfo, courseDetailModel);
                                                                ActivityUtil.startNextActivity(SingleWebViewActivity.this, bundle, CourseDetailActivity.class);

                                                            }
                                                        });

                                            }
                                        }
                                    });

                        } else {
                            // Promotion path: first the purchase state, then the promotion
                            // details, then watch progress, and finally CourseDetailActivity with
                            // the promotion id and purchase flag added.
                            OkGo.<RamtopResponse<Boolean>>get(Url.getInstance().getStateFromPromotion)
                                    .tag(this)
                                    .params("promotionId", promotionId)
                                    .params("activityId", request.getUrl().getQueryParameter("activityId"))
                                    .execute(new JsonCallback<RamtopResponse<Boolean>>() {
                                        @Override
                                        public void onSuccess(Response<RamtopResponse<Boolean>> response) {
                                            // The purchase flag from the first reply is captured
                                            // here and passed on as ISBUY, whether or not the
                                            // progress request succeeds.
                                            boolean isBuy = response.body().body;
                                            OkGo.<RamtopResponse<CourseDetailModel>>get(Url.getInstance().getPromotionDetails)
                                                    .tag(this)
                                                    .params("promotionActivityId", promotionId)
                                                    .params("activityId", request.getUrl().getQueryParameter("activityId"))
                                                    .execute(new DialogCallback<RamtopResponse<CourseDetailModel>>(SingleWebViewActivity.this) {
                                                        @Override
                                                        public void onSuccess(Response<RamtopResponse<CourseDetailModel>> response) {
                                                            if (response.body().isSuccess) {
                                                                CourseDetailModel courseDetailModel = response.body().body;
                                                                OkGo.<RamtopResponse<MovieProgressModel>>get(Url.getInstance().getCourseProgress)
                                                                        .tag(this).params("activityId", request.getUrl().getQueryParameter("activityId"))
                                                                        .execute(new JsonCallback<RamtopResponse<MovieProgressModel>>() {
                                                                            @Override
                                                                            public void onSuccess(Response<RamtopResponse<MovieProgressModel>> response2) {

                                                                                if (response2.body().isSuccess) {
                                                                                    if (response2.body().body != null) {
                                                                                        // Same merge as in the plain course path: a ratio
                                                                                        // and position for each matched courseware, plus the
                                                                                        // newest watch time and its ware id.
                                                                                        for (CourseDetailModel.ActivityCourseListDTO activityCourseListDTO : courseDetailModel.getActivityCourseList()) {
                                                                                            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO activityCourseWareListDTO : activityCourseListDTO.getActivityCourseWareList()) {
                                                                                                for (MovieProgressModel.ActivityCourseEsBoListDTO ele : response2.body().body.getActivityCourseEsBoList()) {
                                                                                                    for (MovieProgressModel.ActivityCourseEsBoListDTO.CourseWareViewTimeEsBoListDTO ware : ele.getCourseWareViewTimeEsBoList()) {
                                                                                                        if (ware.getActivityCourseWareId().equals(activityCourseWareListDTO.getActivityCoursewareId())) {
                                                                                                            activityCourseWareListDTO.setMovieProgress((float) ware.getCourseWareStudyProcessTime() / ware.getCoursewareLength());
                                                                                                            activityCourseWareListDTO.setCurrentProgress(ware.getCourseWareStudyProcessTime());
                                                                                                            if (ware.getTime() > courseDetailModel.getLastWatchTime()) {
                                                                                                                courseDetailModel.setLastWatchTime(ware.getTime());
                                                                                                                courseDetailModel.setLatestWareId(ware.getActivityCourseWareId());
                                                                                                            }
                                                                                                            break;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    Bundle bundle = new Bundle();
                                                                                    bundle.putSerializable(Constant.CourseDetailInfo, courseDetailModel);
                                                                                    // Unlike the plain path, the bundle also carries the
                                                                                    // promotion id and the purchase flag, for both
                                                                                    // success and failure.
                                                                                    bundle.putString(Constant.PromotionId, promotionId);
                                                                                    bundle.putBoolean(Constant.ISBUY, isBuy);
                                                                                    ActivityUtil.startNextActivity(SingleWebViewActivity.this, bundle, CourseDetailActivity.class);
                                                                                } else {
                                                                                    onError(response2);
                                                                                }

                                                                            }

                                                                            @Override
                                                                            public void onError(Response<RamtopResponse<MovieProgressModel>> response2) {
                                                                                Bundle bundle = new Bundle();
                                                                                bundle.putSerializable(Constant.CourseDetailInfo, courseDetailModel);
                                                                                bundle.putString(Constant.PromotionId, promotionId);
                                                                                bundle.putBoolean(Constant.ISBUY, isBuy);
                                                                                ActivityUtil.startNextActivity(SingleWebViewActivity.this, bundle, CourseDetailActivity.class);

                                                                            }
                                                                        });

                                                            }
                                                        }
                                                    });
                                        }

                                        // If the purchase-state request fails, the chain stops and
                                        // no course screen opens.
                                        @Override
                                        public void onError(Response<RamtopResponse<Boolean>> response) {

                                        }

                                    });

                        }
                    }
                } else if (request.getUrl().toString().contains("ictjs://jump?msg=liveDetail") && TextUtils.isEmpty(SpUtil.getInstance().getToken())) {
                    PhoneNumberAuth.getInstance(SingleWebViewActivity.this).startAuth();
                } else if (request.getUrl().toString().contains("ictjs://jump?msg=liveDetail")) {
                    // With a promotion, the live id that goes into the viewer token is
                    // activityId_promotionId (activity 12 and promotion 7 give "12_7"); without
                    // one, it is just the activity id.
                    if (!TextUtils.isEmpty(request.getUrl().getQueryParameter("promotionId"))) {
                        String fLiveId = request.getUrl().getQueryParameter("activityId") + "_" + request.getUrl().getQueryParameter("promotionId");

                        OkGo.<RamtopResponse<LiveModel>>get(Url.getInstance().getLiveInfoPromotion)
                                .tag(this)
                                .params("liveId", request.getUrl().getQueryParameter("activityId"))
                                .params("promotionId", request.getUrl().getQueryParameter("promotionId"))
                                .execute(new DialogCallback<RamtopResponse<LiveModel>>(SingleWebViewActivity.this) {
                                    @Override
                                    public void onSuccess(Response<RamtopResponse<LiveModel>> response) {
                                        if (response.body().isSuccess) {
                                            // The returned liveUrl must carry roomid and userid
                                            // query parameters, because playLive reads them from
                                            // it.
                                            Uri uri = Uri.parse(response.body().body.liveUrl);
                                            playLive(uri, fLiveId);
                                        }
                                    }

                                    // A failed live-info request is dropped with no feedback to
                                    // the user.
                                    @Override
                                    public void onError(Response<RamtopResponse<LiveModel>> response) {
                                    }
                                });

                    } else {
                        String fLiveId = request.getUrl().getQueryParameter("activityId");
                        OkGo.<RamtopResponse<LiveModel>>get(Url.getInstance().getLiveInfo)
                                .tag(this)
                                .params("liveId", request.getUrl().getQueryParameter("activityId"))
                                .execute(new DialogCallback<RamtopResponse<LiveModel>>(SingleWebViewActivity.this) {
                                    @Override
                                    public void onSuccess(Response<RamtopResponse<LiveModel>> response) {
                                        if (response.body().isSuccess) {
                                            Uri uri = Uri.parse(response.body().body.liveUrl);
                                            playLive(uri, fLiveId);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<RamtopResponse<LiveModel>> response) {
                                    }
                                });
                    }
                } else if (request.getUrl().toString().contains("ictjs://jump")) {

                    String[] split1 = request.getUrl().toString().split("msg=");
                    String url = split1[split1.length - 1];
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.WebUrl, WebUrl.header + url);
                    ActivityUtil.startNextActivity(SingleWebViewActivity.this, bundle, SingleWebViewActivity.class);
                } else if(request.getUrl().toString().contains("download://")) {
                    BlobUtils.downBlobUrl(request.getUrl().toString(),webView);
                } else if (WebMainFragment.isOwnPage(request.getUrl().toString()) || !URLUtil.isNetworkUrl(request.getUrl().toString())) {
                    view.loadUrl(request.getUrl().toString());//本站的URL在WebView内部跳转
                } else {
                    // Web pages of other sites open in the browser, away from the download bridge.
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // When a certificate error occurs, the load is cancelled and no prompt is shown.
                handler.cancel();
            }

            @Override

            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Token and login state are injected when a page starts and again when it
                // finishes.
                webView.evaluateJavascript(JSUtils.generateToken(), null);
                webView.evaluateJavascript(JSUtils.injectLoginState(), null);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript(JSUtils.generateToken(), null);
                view.evaluateJavascript(JSUtils.injectLoginState(), null);
                // On every page finish, the SearchParams extra (if any) is sent to the page as a
                // searchCourse event, quoted as a JSON string.
                if (getIntent().getStringExtra(Constant.SearchParams) != null) {
                    view.evaluateJavascript("window.AppToH5.emitEvent('searchCourse'," + JSONObject.quote(getIntent().getStringExtra(Constant.SearchParams)) + ");", null);
                }
                // The dialog is only dismissed while the activity is not finishing; onDestroy
                // covers the other case.
                if (!isFinishing()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
        // Pressing the keyboard's search key sends the query to the page, hides the keyboard, and
        // records any non-empty query in this user's history.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                webView.evaluateJavascript("window.AppToH5.emitEvent('searchCourse'," + JSONObject.quote(v.getText().toString()) + ");", null);
                Utils.hideKeyboard(searchEdit);
                if (!TextUtils.isEmpty(v.getText().toString())) {

                    // search history per user: newest first, no duplicates, at most 10 entries
                    String searchListJson = SpUtil.getInstance().getString(Constant.SearchResult);
                    // Parsing with the raw Map.class gives a map of lists with no type checks;
                    // when nothing is stored yet, an empty map is used.
                    Map<String, List<String>> searchMap = new Gson().fromJson(searchListJson, Map.class);
                    if (searchMap == null) {
                        searchMap = new HashMap<>();
                    }
                    List<String> list = searchMap.get(searchId);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // The new query goes first. The HashSet keeps each first occurrence, so an
                    // older duplicate drops out. For example, ["b","a"] plus "a" becomes
                    // ["a","b","a"] and then ["a","b"], and everything after ten entries is
                    // discarded.
                    list.add(0, v.getText().toString());

                    Set<String> set = new HashSet<>();
                    List<String> result = new ArrayList<>();
                    for (String s : list) {
                        if (set.add(s) && result.size() < 10) {
                            result.add(s);
                        }
                    }
                    list.clear();
                    list.addAll(result);
                    searchMap.put(searchId, list);
                    SpUtil.getInstance().put(Constant.SearchResult, new Gson().toJson(searchMap));

                }
                // Both paths return false, so the editor action is not reported as consumed.
                return false;
            }
            return false;
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {

                // The callback is kept until onActivityResult. Only images are offered, and the
                // chooser uses the request code that onActivityResult checks.
                mUploadCallbackAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
                return true;
            }

        });
        // The dialog is shown after all setup and stays up until the first page finishes loading
        // or the activity is destroyed.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * Logs into the live room using the roomid and userid from the live URL. The viewer is named
     * by the stored user's nickname, and the viewer token is userId_fLiveId. A stored user must
     * exist, because userModel is dereferenced without a check. On a successful login,
     * LivePlayActivity opens with the viewer's marquee.
     */
    private void playLive(Uri uri, String fLiveId) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(uri.getQueryParameter("roomid"));
        loginInfo.setUserId(uri.getQueryParameter("userid"));
        UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
        loginInfo.setViewerName(userModel.getNickName());
        loginInfo.setViewerToken(userModel.getUserId() + "_" + fLiveId);
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("marquee", viewer.getMarquee());
                ActivityUtil.startNextActivity(SingleWebViewActivity.this, bundle, LivePlayActivity.class);
            }
            @Override
            public void onException(DWLiveException e) {
                // The toast is posted with runOnUiThread, so it shows on the main thread whichever
                // thread reports the exception.
                runOnUiThread(() -> ActivityUtil.setToastText(e.getMessage()));
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    @Override
    protected int loadHeaderView() {
        if (getIntent().getStringExtra(Constant.WebUrl).contains("file:///")) {
            return super.loadHeaderView();
        } else {
            return -1;
        }
    }

    /**
     * The search bar's cancel button closes this screen.
     */
    @OnClick(R.id.tv_cancel)
    protected void onClick(View view){
        if (view.getId()==R.id.tv_cancel){
            finish();
        }
    }
    @Override
    protected int loadContentView() {
        return R.layout.activity_single_web_view;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the file chooser's request code are handled, and only while an upload
        // callback is still pending.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadCallbackAboveL) {
                return;
            }
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            }
        }
    }
    /**
     * Builds the picked Uris: each ClipData item when there are several, replaced by the single
     * data string when one is present. A cancelled pick, or one with no data, passes null, which
     * ends the WebView's file request with nothing chosen.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {

                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A non-null data string overrides any ClipData results with a one-element array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered exactly once and then cleared, so a later result with the same
        // code returns early.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back to the course-loading page after the first resume, the screen
        // closes.
        if (!isFirstLoad) {
            if (url!=null && url.contains("cict/courseLoading")) {
                finish();
            }
        }
        isFirstLoad = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initViewData.
        EventBus.getDefault().unregister(this);
        // A loading dialog still shown, e.g. after the payment page finished this screen, closes.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * On the "login" event, posts to the WebView's queue, injects the token and login state again,
     * and then calls the page's updateLoginMsg function. Other tags are ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventTag(String tag) {
        if ("login".equals(tag)) {
            webView.post(() -> {
                webView.evaluateJavascript(JSUtils.generateToken(), null);
                webView.evaluateJavascript(JSUtils.injectLoginState(), null);
                webView.evaluateJavascript("javascript:updateLoginMsg()", value ->{

                });
            });
        }
    }

}
