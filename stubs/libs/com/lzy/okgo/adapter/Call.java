// Stand-in for OkGo 3's Call (com.lzy.okgo.adapter): one prepared HTTP exchange run on OkHttp 3.
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * A prepared request plus its converter. execute() runs it synchronously on the shared client,
 * so callers run it off the main thread. Use copy() for each new run.
 */
public class Call<T> {

    private final Callable<okhttp3.Request> mRequestFactory;
    private final Converter<T> mConverter;
    private okhttp3.Call mRawCall;
    private boolean mCanceled;

    /**
     * The request is built when the call runs, so a bad URL ends in an error instead of a throw
     * while the chain is assembled.
     */
    public Call(Callable<okhttp3.Request> requestFactory, Converter<T> converter) {
        mRequestFactory = requestFactory;
        mConverter = converter;
    }

    /**
     * Sends the request and converts the answer. Network errors and whatever the converter
     * throws are passed on to the caller.
     */
    public Response<T> execute() throws Throwable {
        if (mConverter == null) {
            throw new IllegalStateException("no converter set");
        }
        okhttp3.Request request = mRequestFactory.call();
        okhttp3.Call rawCall;
        synchronized (this) {
            if (mCanceled) {
                throw new IOException("Canceled");
            }
            rawCall = OkGo.getInstance().getOkHttpClient().newCall(request);
            mRawCall = rawCall;
        }
        try (okhttp3.Response rawResponse = rawCall.execute()) {
            T body = mConverter.convertResponse(rawResponse);
            return new Response<>(body, rawResponse);
        }
    }

    public synchronized void cancel() {
        mCanceled = true;
        if (mRawCall != null) {
            mRawCall.cancel();
        }
    }

    /**
     * A fresh, not yet started call for the same request and converter.
     */
    public Call<T> copy() {
        return new Call<>(mRequestFactory, mConverter);
    }
}
