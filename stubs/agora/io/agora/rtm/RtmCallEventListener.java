/*
 * Stand-in for Agora RTM 1.x's RtmCallEventListener, written from its callers: the events of
 * call invitations, on the main thread. A caller hears of its local invitations, a callee of the
 * remote ones.
 */
package io.agora.rtm;

public interface RtmCallEventListener {

    void onLocalInvitationAccepted(LocalInvitation localInvitation, String response);

    void onLocalInvitationRefused(LocalInvitation localInvitation, String response);

    /** The invitation did not reach the callee; 1: the callee is offline. */
    void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode);

    void onRemoteInvitationReceived(RemoteInvitation remoteInvitation);

    void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation);
}
