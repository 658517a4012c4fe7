/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served), written from the app's callers.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/** Result callback of Request.execute; its methods are called on the main thread. */
public interface Callback<T> extends Converter<T> {
    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void downloadProgress(Progress progress);
}
