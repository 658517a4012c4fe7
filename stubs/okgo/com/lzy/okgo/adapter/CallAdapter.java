/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served), written from the app's callers.
 */
package com.lzy.okgo.adapter;

/** Turns a call into another result type, such as an Observable (see Request.adapt). */
public interface CallAdapter<T, R> {
    R adapt(Call<T> call);
}
