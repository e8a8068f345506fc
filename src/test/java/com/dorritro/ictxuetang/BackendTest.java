package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.CourseProgressModel;
import com.dorritro.ictxuetang.model.LearningRecordModel;
import com.dorritro.ictxuetang.model.MovieProgressModel;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.StudyTimeModel;
import com.dorritro.ictxuetang.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Rules of the backend stand-in that the app's jobs rest on, reached through the app's OkGo calls.
 */
public class BackendTest extends ServerTest {
    private static final Type STRING = new TypeToken<RamtopResponse<String>>() {
    }.getType();
    private static final Type BOOLEAN = new TypeToken<RamtopResponse<Boolean>>() {
    }.getType();

    private Response<RamtopResponse<String>> smsLogin(String phone, String code) throws InterruptedException {
        return send(OkGo.<RamtopResponse<String>>post(Url.getInstance().login)
                .upJson("{\"username\":\"" + phone + "\",\"yzCode\":\"" + code + "\",\"loginType\":\"DynamicLogin\"}"), STRING);
    }

    @Test
    public void onlyTheSmsCodeSentToThePhoneLogsIn() throws Exception {
        send(OkGo.<RamtopResponse<String>>post(Url.getInstance().sendCode).params("recNum", "13900000001").isSpliceUrl(true), STRING);
        String code = server.backend.smsCode("13900000001");
        String wrong = code.equals("0000") ? "1111" : "0000";

        Response<RamtopResponse<String>> refused = smsLogin("13900000001", wrong);
        assertEquals("验证码错误", refused.getException().getMessage());
        Response<RamtopResponse<String>> accepted = smsLogin("13900000001", code);
        assertTrue(accepted.body().body.length() > 0);
        assertEquals("验证码错误", smsLogin("13900000001", code).getException().getMessage());
    }

    @Test
    public void viewingRecordsMakeTheProgressAndStudyTime() throws Exception {
        SpUtil.getInstance().putToken(send(OkGo.<RamtopResponse<String>>post(Url.getInstance().login)
                .upJson("{\"username\":\"13800000000\",\"password\":\"demo1234\",\"loginType\":\"PasswordLogin\"}"), STRING).body().body);
        LearningRecordModel record = new LearningRecordModel("crs-net-1", "第一章", "cw-net-1", "1.1", "act-net", 9,
                "网络基础入门", "视频", "k-net", "网络", 3, 2, 40, null);
        send(OkGo.<RamtopResponse<String>>post(Url.getInstance().videoAnalysis).upJson(new Gson().toJson(record)), STRING);

        MovieProgressModel progress = send(OkGo.<RamtopResponse<MovieProgressModel>>get(Url.getInstance().getCourseProgress)
                .params("activityId", "act-net"), new TypeToken<RamtopResponse<MovieProgressModel>>() {
        }.getType()).body().body;
        MovieProgressModel.ActivityCourseEsBoListDTO.CourseWareViewTimeEsBoListDTO ware =
                progress.getActivityCourseEsBoList().get(0).getCourseWareViewTimeEsBoList().get(0);
        assertEquals("acw-net-1", ware.getActivityCourseWareId());
        assertEquals(2, ware.getCourseWareStudyProcessTime());

        List<CourseProgressModel> percent = send(OkGo.<RamtopResponse<List<CourseProgressModel>>>post(Url.getInstance().getProgress)
                .upJson("[{\"activityId\":\"act-net\"}]"), new TypeToken<RamtopResponse<List<CourseProgressModel>>>() {
        }.getType()).body().body;
        assertEquals(22, (int) percent.get(0).getActivityStudyPercent());
        assertEquals(40, send(OkGo.<RamtopResponse<StudyTimeModel>>get(Url.getInstance().getWeek).params("flag", "1"),
                new TypeToken<RamtopResponse<StudyTimeModel>>() {
                }.getType()).body().body.getStudyTimes());
    }

    @Test
    public void paidCoursesStayUnboughtAndFreeOnesCanBeJoined() throws Exception {
        SpUtil.getInstance().putToken(send(OkGo.<RamtopResponse<String>>post(Url.getInstance().login)
                .upJson("{\"username\":\"demo@example.com\",\"password\":\"demo1234\",\"loginType\":\"PasswordLogin\"}"), STRING).body().body);
        assertFalse(send(OkGo.<RamtopResponse<Boolean>>get(Url.getInstance().getFreeInfo).params("activityId", "act-5g"), BOOLEAN).body().body);
        assertFalse(send(OkGo.<RamtopResponse<Boolean>>get(Url.getInstance().getStateFromPromotion)
                .params("promotionId", "promo-5g").params("activityId", "act-5g"), BOOLEAN).body().body);
        assertEquals("该课程需购买后学习", send(OkGo.<RamtopResponse<String>>post(Url.getInstance().addCourse)
                .params("activityId", "act-5g").isSpliceUrl(true), STRING).getException().getMessage());

        send(OkGo.<RamtopResponse<String>>post(Url.getInstance().addCourse).params("activityId", "act-net").isSpliceUrl(true), STRING);
        assertTrue(send(OkGo.<RamtopResponse<Boolean>>get(Url.getInstance().getStudyState).params("activitId", "act-net"), BOOLEAN).body().body);
    }
}
