/*
 * Stand-in for Agora RTC 3.x's IRtcEngineEventHandler (the served SDK's native engine cannot load
 * here), written from the app's caller (com.meldalia.keqiao.ui.chat.VideoChatActivity): the
 * callbacks it overrides, which RtcEngine calls on the main thread.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onError(int err) {
    }

    public void onStreamPublished(String url, int error) {
    }

    /** Another user joined the channel (or was there when this engine joined). */
    public void onUserJoined(int uid, int elapsed) {
    }

    /** The first video frame of another user was decoded; {@code elapsed} is ms since joining. */
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    /** Another user left the channel. */
    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }
}
