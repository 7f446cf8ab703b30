// Stand-in for OkGo 3's CallAdapter (com.lzy.okgo.adapter): turns a prepared call into what adapt() returns.
package com.lzy.okgo.adapter;

/**
 * Turns a prepared call into the type that request.adapt(...) returns, e.g. an Observable.
 */
public interface CallAdapter<T, R> {

    R adapt(Call<T> call);
}
