// Stand-in for OkRx2's ObservableResponse (com.lzy.okrx2.adapter): the call as an Observable of the whole Response.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

/**
 * Each subscription runs the call once, on the subscribing thread: one Response then complete,
 * or onError. Disposing cancels the running HTTP call.
 */
public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {

    @Override
    public Observable<Response<T>> adapt(Call<T> call) {
        return Observable.create(emitter -> {
            okhttp3.Call rawCall = call.newRawCall();
            emitter.setCancellable(rawCall::cancel);
            Response<T> response;
            try {
                response = call.execute(rawCall);
            } catch (Throwable t) {
                emitter.tryOnError(t);
                return;
            }
            emitter.onNext(response);
            emitter.onComplete();
        });
    }
}
