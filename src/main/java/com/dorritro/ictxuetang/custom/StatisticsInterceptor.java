/*
 * An OkHttp interceptor that, for each request passing through its chain, first posts a usage
 * record as JSON to the statistics URL and then lets the original request continue unchanged. The
 * record holds a fixed client tag, the user id from preferences and the full request URL. The
 * report goes out on a fresh OkHttpClient with a callback whose success handler is empty.
 */
package com.dorritro.ictxuetang.custom;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.util.SpUtil;
import com.dorritro.ictxuetang.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StatisticsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The initial capacity of 3 matches the three entries put below.
        final Map<Object, Object> map = new HashMap(3);
        map.put("client", "ANDROID");
        map.put("userId", SpUtil.getInstance().getString(SharePreferenceTag.USER_ID));
        map.put("uri", request.url().toString());

        if (Utils.isNetworkAvailable()) {
            // A new OkHttpClient carries none of this interceptor, so the report request is not
            // intercepted and reported again.
            PostRequest<RamtopResponse> postRequest = OkGo
                    .<RamtopResponse>post(Url.getInstance().statistics)
                    .client(new OkHttpClient())
                    .upJson(new Gson().toJson(map));

            postRequest.execute(new JsonCallback<RamtopResponse>() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<RamtopResponse> response) {

                }
            });
        }

        // The original request proceeds whether or not a report was sent, and the response comes
        // back untouched.
        return chain.proceed(request);
    }
}
