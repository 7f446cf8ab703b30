/*
 * Base subscriber for RMHttpClient's Observables that acts as both an Observer and a
 * SingleObserver. onNext forwards to SingleObserver's onSuccess, which subclasses implement. Every
 * error becomes a toast plus a call to the abstract onError(ApiException).
 */
package com.melmerex.www.base.http;

import com.melmerex.www.utils.NetWorkInfoHelper;
import com.melmerex.www.utils.RMToastUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RMObserver<T> implements Observer<T>, SingleObserver<T> {

    private CompositeDisposable mDisposables;

    @Override
    public final void onSubscribe(Disposable d) {
        // Only the first Disposable is stored, and later onSubscribe calls add nothing.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
            mDisposables.add(d);
        }
    }

    @Override
    public final void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public final void onError(Throwable e) {
        if (e != null) {
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                if (RMHttpToastHelper.isShowToast(exception.getMsg())) {
                    RMToastUtils.showToast(exception.getMsg());
                }
                // The static type ApiException selects the abstract overload, not this method, so
                // there is no recursion.
                onError(exception);
            } else {
                // With a network present the failure is shown as a timeout, otherwise as a
                // connection error; either way the subclass gets an ApiException with code 0 and
                // only the message.
                if (NetWorkInfoHelper.isNetworkAvailable() && NetWorkInfoHelper.isNetworkConnected()) {
                    RMToastUtils.showToast(RMHttpConstant.ERROR_MSG);
                    onError(new ApiException(e.getMessage()));
                } else {
                    RMToastUtils.showToast(RMHttpConstant.CONNECT_ERROR_MSG);
                    onError(new ApiException(e.getMessage()));
                }
            }
        }
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public final void onComplete() {
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    protected abstract void onError(ApiException e);
}
