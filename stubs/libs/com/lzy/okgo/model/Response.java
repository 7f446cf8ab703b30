// Stand-in for OkGo 3's Response (com.lzy.okgo.model): the converted body with its HTTP response.
package com.lzy.okgo.model;

/**
 * The converted body together with the OkHttp response it came from (already closed).
 */
public final class Response<T> {

    private final T mBody;
    private final okhttp3.Response mRawResponse;

    public Response(T body, okhttp3.Response rawResponse) {
        mBody = body;
        mRawResponse = rawResponse;
    }

    public T body() {
        return mBody;
    }

    public int code() {
        return mRawResponse == null ? -1 : mRawResponse.code();
    }

    public boolean isSuccessful() {
        return mRawResponse != null && mRawResponse.isSuccessful();
    }

    public okhttp3.Response getRawResponse() {
        return mRawResponse;
    }
}
