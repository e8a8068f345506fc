/*
 * Abstract OkGo callback that turns each response into T through JsonConvert and reports failures
 * as toasts. convertResponse picks the target from an explicit Type, else an explicit Class, else
 * the subclass's generic argument. onStart adds the stored token as a bearer header, and
 * DialogCallback keeps this by calling super.onStart.
 */
package com.dorritro.ictxuetang.callback;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.SpUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

	private Type type;
	private Class<T> clazz;

	public JsonCallback() {
	}

	public JsonCallback(Type type) {
		this.type = type;
	}

	public JsonCallback(Class<T> clazz) {
		this.clazz = clazz;
	}

	@Override
	public T convertResponse(Response response) throws Throwable {
		T t;
		if (type == null) {
			if (clazz == null) {
				Type genType = getClass().getGenericSuperclass();
				// This needs a concrete type argument on the superclass, e.g. new
				// DialogCallback<RamtopResponse<User>>(ctx){} yields RamtopResponse<User>. The
				// result is cached in type for later responses.
				type = ((ParameterizedType) genType).getActualTypeArguments()[0];
				JsonConvert<T> convert = new JsonConvert<>(type);
				t = convert.convertResponse(response);
			} else {
				JsonConvert<T> convert = new JsonConvert<>(clazz);
				t = convert.convertResponse(response);
			}
		} else {
			JsonConvert<T> convert = new JsonConvert<>(type);
			t = convert.convertResponse(response);
		}
		return t;
	}

	@Override
	public void onStart(Request<T, ? extends Request> request) {
		if (SpUtil.getInstance().getToken().length() > 0) {
			request.headers("authorization", "Bearer " + SpUtil.getInstance().getToken());
		}
	}

	@Override
	public void onError(com.lzy.okgo.model.Response<T> response) {
		super.onError(response);
		if (response.getException() instanceof JsonSyntaxException) {
			Log.d("responseError",response.getException().getMessage());
		} else if (response.code() == -1) {
			ActivityUtil.setToastText("网络连接超时");
		} else {
			// Empty messages produce no toast, such as the one JsonConvert throws for a failed
			// envelope without text.
			if (!TextUtils.isEmpty(response.getException().getMessage())) {
				ActivityUtil.setToastText(response.getException().getMessage());
			}
		}
	}
}
