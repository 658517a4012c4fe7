/*
 * Stand-in for Agora RTM 1.x's RtmStatusCode, written from its callers: the connection states
 * and reasons RtmClientListener reports, and a peer's online state.
 */
package io.agora.rtm;

public class RtmStatusCode {

    public interface ConnectionState {
        int CONNECTION_STATE_DISCONNECTED = 1;
        int CONNECTION_STATE_CONNECTED = 3;
        int CONNECTION_STATE_ABORTED = 5;
    }

    public interface ConnectionChangeReason {
        int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
        int CONNECTION_CHANGE_REASON_LOGOUT = 5;
        /** Another client logged in with the same user id. */
        int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;
    }

    public interface PeerOnlineState {
        int PEER_ONLINE_STATE_ONLINE = 0;
        int PEER_ONLINE_STATE_OFFLINE = 2;
    }
}
