/*
 * Converts an OkHttp response into T with Gson. A non-2xx response becomes an
 * IllegalStateException carrying the body's "message" field or a fixed fallback. A 2xx response is
 * routed by target: a Class goes to parseClass, a ParameterizedType to parseParameterizedType, and
 * anything else to parseType. A RamtopResponse envelope is returned only when its stateCode is
 * 200; otherwise its error text becomes the exception that JsonCallback.onError shows.
 */
package com.dorritro.ictxuetang.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.dorritro.ictxuetang.model.RamtopResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

	private Type type;
	private Class<T> clazz;

	public JsonConvert() {
	}

	public JsonConvert(Type type) {
		this.type = type;
	}

	public JsonConvert(Class<T> clazz) {
		this.clazz = clazz;
	}

	@Override
	public T convertResponse(Response response) throws Throwable {
		T t;
		if (response.isSuccessful()) {
			if (type == null) {
				if (clazz != null) {
					return parseClass(response, clazz);
				}
				// Reflection here only finds an argument when JsonConvert itself is subclassed
				// with one. JsonCallback avoids it by passing a Type or Class in each of its
				// branches.
				Type genType = getClass().getGenericSuperclass();
				type = ((ParameterizedType) genType).getActualTypeArguments()[0];
			}
			if (type instanceof ParameterizedType) {
				t = parseParameterizedType(response, (ParameterizedType) type);
			}else if (type instanceof Class) {
				t = parseClass(response, (Class) type);
			}else {
				t = parseType(response, type);
			}
		}else {
			ResponseBody body = response.body();
			if (body != null) {
				// The body must be a JSON object, or this line throws before either message is
				// chosen. A null or blank message falls back to the fixed text.
				JsonElement element = new JsonParser().parse(body.string()).getAsJsonObject().get("message");
				if (element == null || element.isJsonNull() || TextUtils.isEmpty(element.getAsString().trim())) {//没有服务器返回的提示消息
					throw new IllegalStateException("请求异常，请联系管理员！");
				} else { //把服务器返回的提示消息拿到
					throw new IllegalStateException(element.getAsString());
				}
			} else {//不知道什么错误
				throw new IllegalStateException("请求异常，请联系管理员！");
			}
		}
		return t;
	}

	/**
	 * 方式1，按Class直接解析
	 */
	private T parseClass(Response response, Class<?> cls) throws Exception {
		if (cls == null)
			return null;

		ResponseBody body = response.body();
		if (body == null)
			return null;
		JsonReader jsonReader = new JsonReader(body.charStream());
		// String, JSONObject and JSONArray targets return the body text as is or parsed with
		// org.json, skipping the envelope check.
		if (cls == String.class) {
			return (T) body.string();
		}
		if (cls == JSONObject.class) {
			return (T) new JSONObject(body.string());
		}
		if (cls == JSONArray.class) {
			return (T) new JSONArray(body.string());
		}
		// Any other class must be RamtopResponse or a subclass, or this cast throws
		// ClassCastException.
		RamtopResponse ramtopResponse = (RamtopResponse) new Gson().fromJson(jsonReader, cls);
		response.close();
		// A stateCode other than 200 throws with errorMessage if it is non-empty, else with body
		// as a String, else with an empty message. For example, stateCode 401 with errorMessage
		// "expired" throws "expired".
		if (ramtopResponse.stateCode == 200) {
			return (T) ramtopResponse;
		} else {
			if (!TextUtils.isEmpty(ramtopResponse.errorMessage)) {
				throw new IllegalStateException(ramtopResponse.errorMessage);
			} else {
				if (ramtopResponse.body !=null) {
					throw new IllegalStateException((String) ramtopResponse.body);
				} else {
					throw new IllegalStateException("");
				}
			}
		}
	}

	/**
	 * 方式2，按type直接解析
	 */
	private T parseType(Response response, Type type) throws Exception {
		if (type == null)
			return null;
		ResponseBody body = response.body();
		if (body == null)
			return null;

		JsonReader jsonReader = new JsonReader(body.charStream());
		T t = new Gson().fromJson(jsonReader, type);
		response.close();
		return t;
	}

	/**
	 * 方式3，泛型类型解析，外层为RamtopResponse时判断code后返回RamtopResponse
	 */
	private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
		if (type == null)
			return null;

		ResponseBody body = response.body();
		if (body == null)
			return null;

		JsonReader jsonReader = new JsonReader(body.charStream());

		// Generic types other than RamtopResponse, e.g. List<Item>, are parsed with no status
		// check.
		if (type.getRawType() != RamtopResponse.class) {
			T t = new Gson().fromJson(jsonReader, type);
			response.close();
			return t;
		} else {
			RamtopResponse ramtopResponse = new Gson().fromJson(jsonReader, type);
			response.close();
			// Same stateCode rule as in parseClass.
			if (ramtopResponse.stateCode == 200) {
				return (T) ramtopResponse;
			} else {
				if (!TextUtils.isEmpty(ramtopResponse.errorMessage)) {
					throw new IllegalStateException(ramtopResponse.errorMessage);
				} else {
					if (ramtopResponse.body != null) {
						throw new IllegalStateException((String) ramtopResponse.body);
					} else {
						throw new IllegalStateException("");
					}
				}
			}
		}
	}

}
