// Stand-in for OkGo 3's Response (com.lzy.okgo.model): the converted body of one HTTP exchange.
package com.lzy.okgo.model;

/**
 * The converted body of one HTTP exchange.
 */
public final class Response<T> {

    private final T mBody;

    public Response(T body) {
        mBody = body;
    }

    public T body() {
        return mBody;
    }
}
