// Stand-in for OkGo's Converter (see com.lzy.okgo.OkGo).
package com.lzy.okgo.convert;

/**
 * Turns an HTTP response into the requested type.
 */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
