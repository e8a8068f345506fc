// Stand-in for OkGo's PostRequest (see com.lzy.okgo.OkGo).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST: a JSON body if one is set, else the parameters as a form, or in the query with
 * isSpliceUrl(true).
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private String json;
    private boolean spliceUrl;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        return upJson(json.toString());
    }

    public PostRequest<T> isSpliceUrl(boolean spliceUrl) {
        this.spliceUrl = spliceUrl;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder build() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (spliceUrl) {
            body = RequestBody.create(null, new byte[0]);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (java.util.Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(json == null && !spliceUrl ? url : urlWithParams()).post(body);
    }
}
