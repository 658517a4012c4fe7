/*
 * Stand-in for Agora RTM 1.x's RtmClientListener, written from its callers: what RtmClient
 * reports to the app, on the main thread.
 */
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {

    /** See {@link RtmStatusCode.ConnectionState} and {@link RtmStatusCode.ConnectionChangeReason}. */
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    /** The new online state of subscribed peers, see {@link RtmStatusCode.PeerOnlineState}. */
    void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);
}
