package com.dorritro.ictxuetang.constant;

import android.text.TextUtils;

import com.dorritro.ictxuetang.custom.SharePreferenceTag;
import com.dorritro.ictxuetang.util.SpUtil;

/**
 * Server endpoints. The host comes from the settings SharePreferenceTag.IP and PORT, so the app
 * can be pointed at any server; the instance is rebuilt when they change.
 */
public class Url {
    /**
     * Cached endpoints; replaced by getInstance whenever the host built from settings differs.
     */
    private static Url instance;

    /** Template of the SMS that carries a verification code. */
    public static String templateCode = "SMS_VERIFY_CODE";

    /**
     * The host these endpoints were built from, compared by getInstance to decide whether to
     * rebuild.
     */
    private final String host;
    public final String adUrl;
    public final String banner;
    public final String sendCode;
    public final String login;
    public final String getUserInfo;
    public final String modifyUserInfo;
    public final String defaultAvator;
    public final String getVipTime;
    public final String changePassword;
    public final String resetPassword;
    public final String resetPswByEmail;
    public final String changePhoneNum;
    public final String getCourseDetails;
    public final String getPromotionDetails;
    public final String getStateFromPromotion;
    public final String getCourseProgress;
    public final String getStudyState;
    public final String getFreeInfo;
    public final String addCourse;
    public final String addSave;
    public final String deleteSave;
    public final String videoAnalysis;
    public final String myStudy;
    public final String getCurrentTime;
    public final String getRecent;
    public final String getDays;
    public final String getWeek;
    public final String myCourse;
    public final String getProgress;
    public final String getQuestions;
    public final String getComments;
    public final String getLikes;
    public final String getLiveInfo;
    public final String getLiveInfoPromotion;
    public final String statistics;

    private Url(String host) {
        this.host = host;
        String api = host + "/api/";
        adUrl = api + "ads/app";
        banner = api + "banner";
        sendCode = api + "sms/sendCode";
        login = api + "auth/login";
        getUserInfo = api + "user/info";
        modifyUserInfo = api + "user/modify";
        defaultAvator = api + "user/defaultAvatar";
        getVipTime = api + "user/vipTime";
        changePassword = api + "user/changePassword";
        resetPassword = api + "user/resetPassword";
        resetPswByEmail = api + "user/resetByEmail";
        changePhoneNum = api + "user/changePhone";
        getCourseDetails = api + "course/details";
        getPromotionDetails = api + "promotion/details";
        getStateFromPromotion = api + "promotion/state";
        getCourseProgress = api + "course/progress";
        getStudyState = api + "course/studyState";
        getFreeInfo = api + "course/freeInfo";
        addCourse = api + "course/add";
        addSave = api + "save/add";
        deleteSave = api + "save/delete";
        videoAnalysis = api + "record/video";
        myStudy = api + "study/graph";
        getCurrentTime = api + "time/now";
        getRecent = api + "study/recent";
        getDays = api + "study/days";
        getWeek = api + "study/time";
        myCourse = api + "study/courses";
        getProgress = api + "study/progress";
        getQuestions = api + "question/mine";
        getComments = api + "comment/mine";
        getLikes = api + "question/likes";
        getLiveInfo = api + "live/info";
        getLiveInfoPromotion = api + "live/promotionInfo";
        statistics = api + "statistics";
    }

    public static Url getInstance() {
        // Settings are read on every call, so callers should use getInstance each time rather than
        // keep an old instance.
        String host = host();
        if (instance == null || !instance.host.equals(host)) {
            instance = new Url(host);
        }
        return instance;
    }

    /**
     * Where videos, documents and images live; paths from the server are appended to it.
     */
    public static String getVideoReadDomain() {
        return host() + "/files/";
    }

    /**
     * http://ip:port from the settings, or the defaults of SharePreferenceTag.
     */
    static String host() {
        // Missing or empty settings fall back to the defaults separately, so a stored IP with no
        // port still gets the default port.
        String ip = SpUtil.getInstance().getString(SharePreferenceTag.IP);
        String port = SpUtil.getInstance().getString(SharePreferenceTag.PORT);
        return "http://" + (TextUtils.isEmpty(ip) ? SharePreferenceTag.DEFAULT_IP : ip)
                + ":" + (TextUtils.isEmpty(port) ? SharePreferenceTag.DEFAULT_PORT : port);
    }
}
