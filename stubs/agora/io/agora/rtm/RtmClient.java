/*
 * Stand-in for Agora RTM 1.x's RtmClient (io.agora.rtm; the SDK's native engine cannot load
 * here), written from the app's caller (com.meldalia.agorartm.RtmSession). There is no Agora
 * server: the clients of this process that log in meet here, by user id. A client hears of its
 * connection state, of peer messages sent to its user id and of the online state of the peers it
 * subscribes to; logging in with a user id that another client holds aborts that other client.
 * Everything is reported on the main thread. Failures carry the SDK's codes: 3 invalid argument
 * or unreachable peer, 8 already logged in, 102 not logged in.
 */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static io.agora.rtm.RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS;
import static io.agora.rtm.RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_LOGOUT;
import static io.agora.rtm.RtmStatusCode.ConnectionChangeReason.CONNECTION_CHANGE_REASON_REMOTE_LOGIN;
import static io.agora.rtm.RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED;
import static io.agora.rtm.RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED;
import static io.agora.rtm.RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED;
import static io.agora.rtm.RtmStatusCode.PeerOnlineState.PEER_ONLINE_STATE_OFFLINE;
import static io.agora.rtm.RtmStatusCode.PeerOnlineState.PEER_ONLINE_STATE_ONLINE;

public class RtmClient {

    static final int ERR_INVALID_ARGUMENT = 3;
    static final int ERR_ALREADY_LOGGED_IN = 8;
    static final int ERR_NOT_LOGGED_IN = 102;

    static final Object LOCK = new Object();
    /** The logged-in clients by user id. */
    private static final Map<String, RtmClient> online = new HashMap<>();

    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    /** Peers whose online state this client follows. */
    private final Set<String> subscribed = new HashSet<>();
    /** The user id while logged in, else null. */
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        if (context == null || listener == null) {
            throw new Exception("RtmClient: no context or listener");
        }
        if (appId == null || appId.trim().isEmpty()) {
            throw new Exception("RtmClient: invalid app id");
        }
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null || userId.trim().isEmpty() || userId.length() > 64) {
                fail(callback, ERR_INVALID_ARGUMENT, "invalid user id");
                return;
            }
            if (this.userId != null) {
                fail(callback, ERR_ALREADY_LOGGED_IN, "already logged in");
                return;
            }
            RtmClient before = online.put(userId, this);
            this.userId = userId;
            post(() -> listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS));
            succeed(callback);
            if (before != null) {
                before.userId = null;
                before.post(() -> before.listener.onConnectionStateChanged(CONNECTION_STATE_ABORTED, CONNECTION_CHANGE_REASON_REMOTE_LOGIN));
            } else {
                tellSubscribers(userId, PEER_ONLINE_STATE_ONLINE);
            }
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String was = userId;
            online.remove(was);
            userId = null;
            post(() -> listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT));
            succeed(callback);
            tellSubscribers(was, PEER_ONLINE_STATE_OFFLINE);
        }
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            RtmClient peer = online.get(peerId);
            if (peer == null || message == null) {
                fail(callback, ERR_INVALID_ARGUMENT, "peer unreachable");
                return;
            }
            String from = userId;
            peer.post(() -> peer.listener.onMessageReceived(message, from));
            succeed(callback);
        }
    }

    /** Follows the peers' online state, starting with their state now. */
    public void subscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> callback) {
        synchronized (LOCK) {
            if (userId == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            subscribed.addAll(peerIds);
            Map<String, Integer> now = new HashMap<>();
            for (String peer : peerIds) {
                now.put(peer, online.containsKey(peer) ? PEER_ONLINE_STATE_ONLINE : PEER_ONLINE_STATE_OFFLINE);
            }
            post(() -> listener.onPeersOnlineStatusChanged(now));
            succeed(callback);
        }
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    // Below: called with LOCK held.

    static RtmClient online(String userId) {
        return online.get(userId);
    }

    private static void tellSubscribers(String peer, int state) {
        Map<String, Integer> change = new HashMap<>();
        change.put(peer, state);
        for (RtmClient client : online.values()) {
            if (client.subscribed.contains(peer)) {
                client.post(() -> client.listener.onPeersOnlineStatusChanged(change));
            }
        }
    }

    void succeed(ResultCallback<Void> callback) {
        if (callback != null) {
            post(() -> callback.onSuccess(null));
        }
    }

    void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) {
            post(() -> callback.onFailure(new ErrorInfo(code, description)));
        }
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
