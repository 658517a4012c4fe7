/*
 * Stand-in for Agora RTC 3.x's RtcEngine (io.agora.rtc:full-sdk is served, but its native engine
 * cannot load here), written from the app's caller (com.meldalia.keqiao.ui.chat.VideoChatActivity).
 * There is no Agora server and no media: the engines of this process that join the same channel
 * meet there, and each one's handler hears of the others as from a real engine, on the main
 * thread: onUserJoined, onFirstRemoteVideoDecoded once the other sends video and this one takes
 * it, onUserOffline when the other leaves. The methods return the SDK's codes: 0 on success,
 * -2 for an invalid argument, -7 once destroyed, -17 when already in a channel.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int USER_OFFLINE_QUIT = 0;

    private static final Object LOCK = new Object();
    /** Engines created and not yet destroyed. */
    private static final List<RtcEngine> engines = new ArrayList<>();
    private static int lastUid;

    private final IRtcEngineEventHandler handler;
    private volatile boolean destroyed;
    private boolean videoEnabled;
    private boolean remoteVideoMuted;
    private VideoEncoderConfiguration configuration;
    private String channel;
    private int uid;
    private long joinTime;
    /** Other users whose first video frame this engine has reported. */
    private final Set<Integer> decoded = new HashSet<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null) {
            throw new Exception("RtcEngine: no context");
        }
        if (appId == null || appId.trim().isEmpty()) {
            throw new Exception("RtcEngine: invalid app id");
        }
        synchronized (LOCK) {
            RtcEngine engine = new RtcEngine(handler);
            engines.add(engine);
            return engine;
        }
    }

    /** Destroys the engine: it leaves its channel and calls back no more. */
    public static void destroy() {
        synchronized (LOCK) {
            for (RtcEngine engine : engines) {
                engine.leave();
                engine.destroyed = true;
            }
            engines.clear();
        }
    }

    /** A view to draw a user's video in. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            videoEnabled = true;
            for (RtcEngine other : peers()) {
                other.receiveVideo(this);
            }
            return 0;
        }
    }

    /** Joins {@code channelName}; a {@code uid} of 0 lets the engine pick one. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        // The token is ignored here, while the SDK sends it to Agora's servers to authenticate the
        // join.
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (channelName == null || channelName.isEmpty() || channelName.length() > 64) {
                return ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            joinTime = SystemClock.elapsedRealtime();
            this.uid = uid != 0 ? uid : newUid();
            for (RtcEngine other : peers()) {
                final int mine = this.uid;
                final int theirs = other.uid;
                final int otherElapsed = other.elapsed();
                other.post(h -> h.onUserJoined(mine, otherElapsed));
                post(h -> h.onUserJoined(theirs, 0));
                other.receiveVideo(this);
                receiveVideo(other);
            }
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            leave();
            return 0;
        }
    }

    /**
     * The canvas is ignored here and nothing is drawn, while the SDK renders the local video into
     * its view.
     */
    public int setupLocalVideo(VideoCanvas local) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    /**
     * Only a null canvas is refused here and nothing is drawn, while the SDK renders the user's
     * video into its view.
     */
    public int setupRemoteVideo(VideoCanvas remote) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        return remote == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            if (config == null || config.dimensions == null) {
                return ERR_INVALID_ARGUMENT;
            }
            configuration = config;
            return 0;
        }
    }

    /** Stops (true) or resumes (false) taking the other users' video. */
    public int muteAllRemoteVideoStreams(boolean muted) {
        synchronized (LOCK) {
            if (destroyed) {
                return ERR_NOT_INITIALIZED;
            }
            remoteVideoMuted = muted;
            if (!muted) {
                for (RtcEngine other : peers()) {
                    receiveVideo(other);
                }
            }
            return 0;
        }
    }

    // Below: called with LOCK held.

    private void leave() {
        if (channel == null) {
            return;
        }
        final int mine = uid;
        for (RtcEngine other : peers()) {
            other.decoded.remove(mine);
            other.post(h -> h.onUserOffline(mine, USER_OFFLINE_QUIT));
        }
        channel = null;
        decoded.clear();
    }

    /** The other engines in this engine's channel. */
    private List<RtcEngine> peers() {
        List<RtcEngine> peers = new ArrayList<>();
        if (channel != null) {
            for (RtcEngine engine : engines) {
                if (engine != this && channel.equals(engine.channel)) {
                    peers.add(engine);
                }
            }
        }
        return peers;
    }

    private int newUid() {
        boolean taken;
        do {
            lastUid = lastUid == Integer.MAX_VALUE ? 1 : lastUid + 1;
            taken = false;
            for (RtcEngine engine : engines) {
                taken |= engine.channel != null && engine.uid == lastUid;
            }
        } while (taken);
        return lastUid;
    }

    /** Reports the first frame of {@code sender}'s video, once, if it sends and this one takes it. */
    private void receiveVideo(RtcEngine sender) {
        if (!sender.videoEnabled || remoteVideoMuted || !decoded.add(sender.uid)) {
            return;
        }
        VideoEncoderConfiguration.VideoDimensions size = sender.configuration != null
                ? sender.configuration.dimensions : VideoEncoderConfiguration.VD_640x360;
        int width = size.width;
        int height = size.height;
        if (sender.configuration != null && sender.configuration.orientationMode
                == VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT) {
            width = Math.min(size.width, size.height);
            height = Math.max(size.width, size.height);
        }
        final int from = sender.uid;
        final int w = width;
        final int h = height;
        final int elapsed = elapsed();
        post(cb -> cb.onFirstRemoteVideoDecoded(from, w, h, elapsed));
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinTime);
    }

    private void post(Consumer<IRtcEngineEventHandler> callback) {
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                callback.accept(handler);
            }
        });
    }
}
