// Stand-in for OkGo 3's Call (com.lzy.okgo.adapter): one prepared HTTP exchange run on OkHttp 3.
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.util.concurrent.Callable;

/**
 * A prepared request plus its converter. Each run takes a fresh OkHttp call from newRawCall()
 * and passes it to execute().
 */
public class Call<T> {

    private final Callable<okhttp3.Request> mRequestFactory;
    private final Converter<T> mConverter;

    public Call(Callable<okhttp3.Request> requestFactory, Converter<T> converter) {
        mRequestFactory = requestFactory;
        mConverter = converter;
    }

    /**
     * A new OkHttp call on the shared client. The request is built here, so a bad URL ends in an
     * error instead of a throw while the chain is assembled.
     */
    public okhttp3.Call newRawCall() throws Exception {
        return OkGo.getInstance().getOkHttpClient().newCall(mRequestFactory.call());
    }

    /**
     * Runs the call synchronously and converts the answer. Network errors (also a call cancelled
     * before or while it runs) and whatever the converter throws are passed on to the caller.
     */
    public Response<T> execute(okhttp3.Call rawCall) throws Throwable {
        try (okhttp3.Response rawResponse = rawCall.execute()) {
            return new Response<>(mConverter.convertResponse(rawResponse));
        }
    }
}
