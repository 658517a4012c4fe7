/*
 * Stand-in for Agora RTM 1.x's ResultCallback (the SDK's native engine cannot load here), written
 * from its callers: the answer to a call of RtmClient or RtmCallManager, on the main thread.
 */
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
