/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served), written from the app's callers.
 */
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;

/** One built request, ready to be sent. */
public interface Call<T> {
    /** Sends the request on the calling thread (with the retries) and converts the response. */
    Response<T> execute();

    void cancel();

    boolean isCanceled();
}
