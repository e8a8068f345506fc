/*
 * Hosts the home screen as a WebView page and turns the page's navigation requests into native
 * actions. initViewData wires everything once: a JavaScript bridge named "java" that saves
 * downloaded data, a WebViewClient that intercepts every URL, a chrome client for picking images,
 * a loading dialog and a first-run privacy dialog. Course links pass through chained OkGo requests
 * before opening CourseDetailActivity, and live links fetch a live URL that playLive uses to log
 * into the live SDK. isOwnPage decides which pages receive the JSUtils login scripts, both during
 * page loads and when an EventBus "login" string arrives.
 */
package com.dorritro.ictxuetang.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
import com.lzy.okgo.request.GetRequest;
import com.dorritro.ictxuetang.HomeActivity;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.activity.CourseDetailActivity;
import com.dorritro.ictxuetang.activity.LivePlayActivity;
import com.dorritro.ictxuetang.activity.SearchActivity;
import com.dorritro.ictxuetang.activity.SingleWebViewActivity;
import com.dorritro.ictxuetang.base.BaseFragment;
import com.dorritro.ictxuetang.callback.DialogCallback;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.constant.WebUrl;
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
import com.dorritro.ictxuetang.util.StatusBarUtils;
import com.dorritro.ictxuetang.view.CustomDialog;
import com.dorritro.ictxuetang.view.LoadingDialog;
import com.dorritro.ictxuetang.view.PrivacyDialogView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebMainFragment extends BaseFragment {
    @BindView(R.id.web_content)
    WebView webView;
    @BindView(R.id.search_layout)
    View searchView;
    /**
     * Created and shown at the end of initViewData, and dismissed in onPageFinished after each
     * finished load.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set once this instance has shown the privacy dialog, so a repeated initViewData call on the
     * same fragment doesn't stack a second dialog.
     */
    private boolean isDialogShown = false;

    @Override
    protected void initViewData() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mActivity, true);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // JavaScript is enabled so the bridge and the evaluateJavascript calls below can run; DOM
        // storage lets pages use web storage.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(WebUrl.getInstance().main);
        webSettings.setAllowFileAccess(true);
        // Exposed to page scripts as window.java. Bridge methods run on a WebView background
        // thread, so every UI effect below is posted with runOnUiThread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void down(String url, String dataStr) {
                // A false return from BlobUtils ends with a failure toast and no page event; on
                // success the page is told through its AppToH5 emitter before the success toast.
                if (!BlobUtils.convertToFileAndProcess(url, dataStr)) {
                    mActivity.runOnUiThread(() -> ActivityUtil.setToastText("下载失败"));
                    return;
                }
                mActivity.runOnUiThread(() -> {
                    webView.evaluateJavascript("window.AppToH5.emitEvent('downloadSuccess');", null);
                    ActivityUtil.setToastText("下载成功");
                });

            }
        }, "java");
        // Every navigation is intercepted and answered with true, except when the hand-off below
        // throws; pages that should stay here are loaded explicitly with view.loadUrl.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // Payment, mail and phone links never load in this WebView: the payment web
                    // link opens in SingleWebViewActivity, and the other schemes go to whatever
                    // app handles ACTION_VIEW.
                    if (request.getUrl().toString().startsWith("https://wx.tenpay.com/")
                            || request.getUrl().toString().startsWith("alipays://")
                            || request.getUrl().toString().startsWith("mailto:")
                            || request.getUrl().toString().startsWith("tel:")
                            || request.getUrl().toString().startsWith("weixin://")
                    ) {
                        //用于处理自定义协议
                        //比如微信支付、支付宝，还有邮件和电话协议
                        if (request.getUrl().toString().startsWith("https://wx.tenpay.com/")) {
                            Bundle bundle = new Bundle();
                            bundle.putString(Constant.WebUrl, request.getUrl().toString());
                            ActivityUtil.startNextActivity(mActivity, bundle, SingleWebViewActivity.class);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                            startActivity(intent);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    // If the hand-off throws, for example because no app handles the scheme, false
                    // lets the WebView try the URL itself.
                    return false;
                }

                if (request.getUrl().toString().equals("ictjs://jump?msg=login")) {
                    PhoneNumberAuth.getInstance(mActivity).startAuth();
                } else if (request.getUrl().toString().contains("ictjs://jump?msg=courseDetail")) {
                    // Read before the token check, but used only once a token exists.
                    String promotionId = request.getUrl().getQueryParameter("promotionId");
                    // Course details need a login; without a stored token the phone-number auth
                    // flow starts and no request is sent.
                    if (TextUtils.isEmpty(SpUtil.getInstance().getToken())) {
                        PhoneNumberAuth.getInstance(mActivity).startAuth();
                    } else {
                        // A promotionId that is empty or the literal text "null" counts as no
                        // promotion and takes the plain course path below.
                        if (!TextUtils.isEmpty(promotionId) && !"null".equals(promotionId)) {
                            // Promotion chain: purchase state, then promotion details, then
                            // viewing progress. Each later request starts only from the previous
                            // one's onSuccess.
                            OkGo.<RamtopResponse<Boolean>>get(Url.getInstance().getStateFromPromotion)
                                    .tag(this)
                                    .params("promotionId", promotionId)
                                    .params("activityId", request.getUrl().getQueryParameter("activityId"))
                                    .execute(new JsonCallback<RamtopResponse<Boolean>>() {
                                        @Override
                                        public void onSuccess(Response<RamtopResponse<Boolean>> response) {
                                            // isBuy is captured here so the innermost callbacks
                                            // can put it in the bundle.
                                            boolean isBuy = response.body().body;
                                            OkGo.<RamtopResponse<CourseDetailModel>>get(Url.getInstance().getPromotionDetails)
                                                    .tag(this)
                                                    .params("promotionActivityId",
                                                            promotionId)
                                                    .params("activityId", request.getUrl().getQueryParameter("activityId"))
                                                    .execute(new DialogCallback<RamtopResponse<CourseDetailModel>>(mActivity) {
                                                        @Override
                                                        public void onSuccess(Response<RamtopResponse<CourseDetailModel>> response) {
                                                            if (response.body().isSuccess) {
                                                                CourseDetailModel detailModel = response.body().body;
                                                                // Progress is optional. Both its success and failure
                                                                // paths open CourseDetailActivity; only a successful
                                                                // response with a body merges progress into
                                                                // detailModel.
                                                                OkGo.<RamtopResponse<MovieProgressModel>>get(Url.getInstance().getCourseProgress).tag(this)
                                                                        .params("activityId", request.getUrl().getQueryParameter("activityId"))
                                                                        .execute(new JsonCallback<RamtopResponse<MovieProgressModel>>() {
                                                                            @Override
                                                                            public void onSuccess(Response<RamtopResponse<MovieProgressModel>> response) {
                                                                                if (response.body().isSuccess) {
                                                                                    if (null != response.body().body) {
                                                                                        // Every courseware of every course is matched by id
                                                                                        // against every view-time record. break leaves only
                                                                                        // the innermost loop, so a later progress group can
                                                                                        // still overwrite the same ware.
                                                                                        for (CourseDetailModel.ActivityCourseListDTO course : detailModel.getActivityCourseList()) {
                                                                                            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware : course.getActivityCourseWareList()) {
                                                                                                for (MovieProgressModel.ActivityCourseEsBoListDTO progress : response.body().body.getActivityCourseEsBoList()) {
                                                                                                    for (MovieProgressModel.ActivityCourseEsBoListDTO.CourseWareViewTimeEsBoListDTO viewTime : progress.getCourseWareViewTimeEsBoList()) {
                                                                                                        if (viewTime.getActivityCourseWareId().equals(ware.getActivityCoursewareId())) {
                                                                                                            // Fraction watched: 30 units of a 120-unit
                                                                                                            // courseware give 0.25, while currentProgress keeps
                                                                                                            // the raw 30.
                                                                                                            ware.setMovieProgress((float) viewTime.getCourseWareStudyProcessTime() / (float) viewTime.getCoursewareLength());
                                                                                                            ware.setCurrentProgress(viewTime.getCourseWareStudyProcessTime());
                                                                                                            // The newest view time across all matches wins, so
                                                                                                            // lastWatchTime and latestWareId end up naming the
                                                                                                            // most recently watched courseware.
                                                                                                            if (viewTime.getTime() > detailModel.getLastWatchTime()) {
                                                                                                                detailModel.setLastWatchTime(viewTime.getTime());
                                                                                                                detailModel.setLatestWareId(viewTime.getActivityCourseWareId());
                                                                                                            }
                                                                                                            break;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    // The promotion path adds PromotionId and ISBUY to
                                                                                    // the bundle next to the model.
                                                                                    Bundle bundle = new Bundle();
                                                                                    bundle.putSerializable(Constant.CourseDetailInfo, detailModel);
                                                                                    bundle.putString(Constant.PromotionId, promotionId);
                                                                                    bundle.putBoolean(Constant.ISBUY, isBuy);
                                                                                    ActivityUtil.startNextActivity(mActivity, bundle, CourseDetailActivity.class);
                                                                                } else {
                                                                                    // A response that isn't isSuccess falls through to
                                                                                    // onError, which shares the same fallback
                                                                                    // navigation.
                                                                                    onError(response);
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onError(Response<RamtopResponse<MovieProgressModel>> response) {
                                                                                Bundle bundle = new Bundle();
                                                                                bundle.putSerializable(Constant.CourseDetailInfo, detailModel);
                                                                                bundle.putString(Constant.PromotionId, promotionId);
                                                                                bundle.putBoolean(Constant.ISBUY, isBuy);
                                                                                ActivityUtil.startNextActivity(mActivity, bundle, CourseDetailActivity.class);
                                                                            }
                                                                        });

                                                            }
                                                        }
                                                    });
                                        }

                                        // A failed purchase-state request ends the chain here, so
                                        // no detail page opens.
                                        @Override
                                        public void onError(Response<RamtopResponse<Boolean>> response) {

                                        }
                                    });


                        } else {
                            // Without a promotion, the details come from getCourseDetails, and the
                            // bundle carries only the model, with no PromotionId or ISBUY.
                            OkGo.<RamtopResponse<CourseDetailModel>>get(Url.getInstance().getCourseDetails)
                                    .tag(this)
                                    .params("activityId", request.getUrl().getQueryParameter("activityId"))
                                    .execute(new DialogCallback<RamtopResponse<CourseDetailModel>>(mActivity) {
                                        @Override
                                        public void onSuccess(Response<RamtopResponse<CourseDetailModel>> response) {
                                            if (response.body().isSuccess) {
                                                CourseDetailModel detailModel = response.body().body;
                                                // This path uses the same progress merge and
                                                // fallback as the promotion path above.
                                                OkGo.<RamtopResponse<MovieProgressModel>>get(Url.getInstance().getCourseProgress).tag(this)
                                                        .params("activityId", request.getUrl().getQueryParameter("activityId"))
                                                        .execute(new JsonCallback<RamtopResponse<MovieProgressModel>>() {
                                                            @Override
                                                            public void onSuccess(Response<RamtopResponse<MovieProgressModel>> response) {
                                                                if (response.body().isSuccess) {
                                                                    if (null != response.body().body) {
                                                                        for (CourseDetailModel.ActivityCourseListDTO course : detailModel.getActivityCourseList()) {
                                                                            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware : course.getActivityCourseWareList()) {
                                                                                for (MovieProgressModel.ActivityCourseEsBoListDTO progress : response.body().body.getActivityCourseEsBoList()) {
                                                                                    for (MovieProgressModel.ActivityCourseEsBoListDTO.CourseWareViewTimeEsBoListDTO viewTime : progress.getCourseWareViewTimeEsBoList()) {
                                                                                        if (viewTime.getActivityCourseWareId().equals(ware.getActivityCoursewareId())) {
                                                                                            ware.setMovieProgress((float) viewTime.getCourseWareStudyProcessTime() / (float) viewTime.getCoursewareLength());
                                                                                            ware.setCurrentProgress(viewTime.getCourseWareStudyProcessTime());
                                                                                            if (viewTime.getTime() > detailModel.getLastWatchTime()) {
                                                                                                detailModel.setLastWatchTime(viewTime.getTime());
                                                                                                detailModel.setLatestWareId(viewTime.getActivityCourseWareId());
                                                                                            }
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putSerializable(Constant.CourseDetailInfo, detailModel);
                                                                    ActivityUtil.startNextActivity(mActivity, bundle, CourseDetailActivity.class);
                                                                } else {
                                                                    onError(response);
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Response<RamtopResponse<MovieProgressModel>> response) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putSerializable(Constant.CourseDetailInfo, detailModel);
                                                                ActivityUtil.startNextActivity(mActivity, bundle, CourseDetailActivity.class);
                                                            }
                                                        });

                                            }
                                        }
                                    });
                        }
                    }
                } else if (request.getUrl().toString().contains("ictjs://jump?msg=liveDetail") && TextUtils.isEmpty(SpUtil.getInstance().getToken())) {
                    // A live link without a stored token starts auth; the next branch handles the
                    // same link once a token exists.
                    PhoneNumberAuth.getInstance(mActivity).startAuth();
                } else if (request.getUrl().toString().contains("ictjs://jump?msg=liveDetail")) {
                    // With a promotion, the live id is activityId and promotionId joined by an
                    // underscore, so 12 and 7 give 12_7. Without one, it is activityId alone.
                    if (!TextUtils.isEmpty(request.getUrl().getQueryParameter("promotionId"))) {
                        String fLiveId = request.getUrl().getQueryParameter("activityId") + "_" + request.getUrl().getQueryParameter("promotionId");
                        OkGo.<RamtopResponse<LiveModel>>get(Url.getInstance().getLiveInfoPromotion).tag(this)
                                .params("liveId", request.getUrl().getQueryParameter("activityId"))
                                .params("promotionId", request.getUrl().getQueryParameter("promotionId"))
                                .execute(new DialogCallback<RamtopResponse<LiveModel>>(getActivity()) {
                                    @Override
                                    public void onSuccess(Response<RamtopResponse<LiveModel>> response) {
                                        if (response.body().isSuccess) {
                                            // liveUrl must carry the roomid and userid query
                                            // parameters that playLive reads. A non-success
                                            // response or an error opens nothing.
                                            Uri uri = Uri.parse(response.body().body.liveUrl);
                                            playLive(uri, fLiveId);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<RamtopResponse<LiveModel>> response) {
                                    }
                                });
                    } else {
                        String fLiveId = request.getUrl().getQueryParameter("activityId");
                        OkGo.<RamtopResponse<LiveModel>>get(Url.getInstance().getLiveInfo).tag(this)
                                .params("liveId", request.getUrl().getQueryParameter("activityId"))
                                .execute(new DialogCallback<RamtopResponse<LiveModel>>(getActivity()) {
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
                    // The path is whatever follows the last msg=, so a URL ending in msg=news/list
                    // gives news/list, which is appended to WebUrl.header. With no msg=, the whole
                    // URL string is appended.
                    String path = request.getUrl().toString().split("msg=")[request.getUrl().toString().split("msg=").length - 1];
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.WebUrl, WebUrl.header + path);
                    ActivityUtil.startNextActivity(mActivity, bundle, SingleWebViewActivity.class);

                } else if (request.getUrl().toString().contains("download://")) {
                    BlobUtils.downBlobUrl(request.getUrl().toString(), webView);
                } else if (isOwnPage(request.getUrl().toString()) || !URLUtil.isNetworkUrl(request.getUrl().toString())) {
                    // Own-origin pages and non-network URLs (anything URLUtil doesn't treat as
                    // http or https) load in place.
                    view.loadUrl(request.getUrl().toString());
                } else {
                    // Web pages of other sites open in the browser, away from the download bridge.
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                }

                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Login scripts are injected at both start and finish of a load, and only on pages
                // whose scheme and authority match one of the app's bases.
                if (isOwnPage(url)) {
                    view.evaluateJavascript(JSUtils.generateToken(), null);
                    view.evaluateJavascript(JSUtils.injectLoginState(), null);
                }
                // Runs for every finished load; the first one closes the dialog shown during
                // initViewData.
                loadingDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isOwnPage(url)) {
                    view.evaluateJavascript(JSUtils.generateToken(), null);
                    view.evaluateJavascript(JSUtils.injectLoginState(), null);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // Requires the host activity to be HomeActivity. The callback is parked on it, and the
            // image chooser's result arrives through the FILE_CHOOSER request code. Returning true
            // tells the WebView that the chooser is being handled.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                ((HomeActivity) mActivity).mUploadCallbackAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                mActivity.startActivityForResult(
                        Intent.createChooser(intent, "File Browser"),
                        HomeActivity.FILE_CHOOSER);
                return true;
            }

        });
        // Lets https pages load some http subresources on API 21 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        loadingDialog = new LoadingDialog(mActivity);
        loadingDialog.show();
        /*隐私政策*/
        if (!SpUtil.getInstance().contains(Constant.Privacy) && !isDialogShown) {
            // First run only: the dialog appears until Constant.Privacy is stored. Agreeing stores
            // it; refusing finishes the activity.
            PrivacyDialogView privacyDialogView = new PrivacyDialogView(mActivity);
            CustomDialog customDialog = new CustomDialog(mActivity, privacyDialogView);
            privacyDialogView.setmListener(agree -> {
                if (agree) {
                    customDialog.dismiss();
                    SpUtil.getInstance().put(Constant.Privacy, true);
                } else {
                    mActivity.finish();
                }
            });
            customDialog.show();
            isDialogShown = true;
        }
    }

    /**
     * A null or empty URL is never an own page. Otherwise the URL's origin must match either the
     * main page or WebUrl.header.
     */
    public static boolean isOwnPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        return isSameOrigin(page, WebUrl.getInstance().main) || isSameOrigin(page, WebUrl.header);
    }

    /**
     * The scheme is compared ignoring case and the encoded authority (user info, host and port)
     * exactly; paths are ignored. HTTPS with authority h matches base https with h, but h:8443
     * does not match h. An empty base never matches.
     */
    private static boolean isSameOrigin(Uri page, String base) {
        if (TextUtils.isEmpty(base)) {
            return false;
        }
        Uri baseUri = Uri.parse(base);
        return page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(baseUri.getScheme())
                && TextUtils.equals(page.getEncodedAuthority(), baseUri.getEncodedAuthority());
    }

    /**
     * Logs into the live SDK. Room and user come from the live URL's query, and viewer name and
     * token come from the user-info JSON stored in SpUtil.
     */
    private void playLive(Uri uri, String fLiveId) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(uri.getQueryParameter("roomid"));
        loginInfo.setUserId(uri.getQueryParameter("userid"));

        UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
        loginInfo.setViewerName(userModel.getNickName());
        // The viewer token joins the user id and live id, so user 5 and live 12_7 give 5_12_7.
        loginInfo.setViewerToken(userModel.getUserId() + "_" + fLiveId);
        // Login parameters must be set before startLogin. On success, LivePlayActivity opens with
        // the viewer's marquee.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("marquee", viewer.getMarquee());
                ActivityUtil.startNextActivity(getActivity(), bundle, LivePlayActivity.class);
            }

            @Override
            public void onException(DWLiveException e) {
                // The error text is shown as a toast posted to the UI thread.
                mActivity.runOnUiThread(() -> ActivityUtil.setToastText(e.getMessage()));
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    /**
     * Both views bound in WebMainFragment_ViewBinding share this handler and are told apart by id.
     */
    @OnClick({R.id.card_view, R.id.tv_notification})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_view:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.tv_notification:
                Bundle bundle = new Bundle();
                bundle.putString(Constant.WebUrl, WebUrl.getInstance().notification);
                ActivityUtil.startNextActivity(mActivity, bundle, SingleWebViewActivity.class);
                break;
        }
    }

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_web_main;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initViewData.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives plain String events on the main thread; only "login" has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventTag(String eventTag) {

        if ("login".equals(eventTag)) {
            // Posted to the WebView's queue. The scripts are re-injected only for own pages, then
            // the page's updateLoginMsg function is called and its result ignored.
            webView.post(() -> {
                if (isOwnPage(webView.getUrl())) {
                    webView.evaluateJavascript(JSUtils.generateToken(), null);
                    webView.evaluateJavascript(JSUtils.injectLoginState(), null);
                }

                webView.evaluateJavascript("javascript:updateLoginMsg()", value -> {

                });
            });

        }

    }

}
