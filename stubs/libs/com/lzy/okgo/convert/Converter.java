// Stand-in for OkGo 3's Converter (com.lzy.okgo.convert): turns an OkHttp response into T.
package com.lzy.okgo.convert;

/**
 * Turns the raw OkHttp response into the result type. Anything thrown ends in onError.
 */
public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
