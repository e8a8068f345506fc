/*
 * Checks how JsonConvert turns an OkHttp response into RamtopResponse<String> when the reply is
 * not a success. response builds a minimal OkHttp Response with a JSON body, convert runs
 * JsonConvert on it, and failure returns the IllegalStateException message or fails the test if
 * nothing is thrown.
 */
package com.dorritro.ictxuetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorritro.ictxuetang.callback.JsonConvert;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    private static Response response(int code, String json) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    private static RamtopResponse<String> convert(int code, String json) throws Throwable {
        return new JsonConvert<RamtopResponse<String>>(new TypeToken<RamtopResponse<String>>() {
        }.getType()).convertResponse(response(code, json));
    }

    private static String failure(int code, String json) throws Throwable {
        try {
            convert(code, json);
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
        // Reached only when convert returned normally; fail throws, so the return below only
        // satisfies the compiler.
        fail("no error for " + json);
        return null;
    }

    @Test
    public void otherStateCodesGiveTheServersMessage() throws Throwable {
        // The four cases trace where the message comes from: errorMessage for a non-200 stateCode,
        // the body string when errorMessage is absent, the top-level message on HTTP 500, and a
        // fixed fallback text when a 500 body has no message at all.
        assertEquals("验证码错误", failure(200, "{\"stateCode\":400,\"isSuccess\":false,\"errorMessage\":\"验证码错误\"}"));
        assertEquals("no such user", failure(200, "{\"stateCode\":404,\"body\":\"no such user\"}"));
        assertEquals("服务器维护", failure(500, "{\"message\":\"服务器维护\"}"));
        assertEquals("请求异常，请联系管理员！", failure(500, "{}"));
    }
}
