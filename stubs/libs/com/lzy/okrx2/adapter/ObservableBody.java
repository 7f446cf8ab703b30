// Stand-in for OkRx2's ObservableBody (com.lzy.okrx2.adapter): the call as an Observable of the converted body.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

/**
 * Like ObservableResponse but emits only the converted body. A null body ends in onError.
 */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(Call<T> call) {
        return new ObservableResponse<T>().adapt(call).map(Response::body);
    }
}
