/*
 * Stand-in for OkRx2 (com.lzy.okrx2, not served), written from the app's callers.
 */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;

/**
 * Adapts a call to an Observable of its converted body: each subscription sends the request on
 * the subscribing thread, then emits the body and completes, or emits the error. Disposing
 * cancels the call.
 */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(Call<T> call) {
        return Observable.create(emitter -> {
            emitter.setDisposable(Disposables.fromAction(call::cancel));
            Response<T> response = call.execute();
            if (emitter.isDisposed()) return;
            if (!response.isSuccessful()) {
                emitter.tryOnError(response.getException());
            } else if (response.body() == null) {
                emitter.tryOnError(new NullPointerException("The converter returned no body"));
            } else {
                emitter.onNext(response.body());
                emitter.onComplete();
            }
        });
    }
}
