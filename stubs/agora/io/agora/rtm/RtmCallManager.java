/*
 * Stand-in for Agora RTM 1.x's RtmCallManager, written from its callers: call invitations
 * between the logged-in clients of this process (see RtmClient). An invitation reaches the
 * callee's listener if the callee is logged in, else the caller hears it failed (1, offline); the
 * callee's answer, or the caller's cancel, reaches the other side once. Reported on the main
 * thread.
 */
package io.agora.rtm;

import java.util.function.Consumer;

public class RtmCallManager {

    private static final int ERR_PEER_OFFLINE = 1;

    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            if (client.userId == null) {
                client.fail(callback, RtmClient.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            client.succeed(callback);
            RtmClient callee = RtmClient.online(invitation.getCalleeId());
            if (callee == null) {
                event(l -> l.onLocalInvitationFailure(invitation, ERR_PEER_OFFLINE));
                return;
            }
            RemoteInvitation remote = new RemoteInvitation(client.userId, invitation, this, callee.getRtmCallManager());
            invitation.remote = remote;
            remote.callee.event(l -> l.onRemoteInvitationReceived(remote));
        }
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        synchronized (RtmClient.LOCK) {
            RemoteInvitation remote = invitation.remote;
            if (remote == null || remote.caller != this || remote.closed) {
                client.fail(callback, RtmClient.ERR_INVALID_ARGUMENT, "no pending invitation");
                return;
            }
            remote.closed = true;
            client.succeed(callback);
            remote.callee.event(l -> l.onRemoteInvitationCanceled(remote));
        }
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, true);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, false);
    }

    private void answer(RemoteInvitation remote, ResultCallback<Void> callback, boolean accept) {
        synchronized (RtmClient.LOCK) {
            if (client.userId == null) {
                client.fail(callback, RtmClient.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (remote == null || remote.callee != this || remote.closed) {
                client.fail(callback, RtmClient.ERR_INVALID_ARGUMENT, "no pending invitation");
                return;
            }
            remote.closed = true;
            client.succeed(callback);
            LocalInvitation local = remote.local;
            remote.caller.event(accept ? l -> l.onLocalInvitationAccepted(local, "")
                    : l -> l.onLocalInvitationRefused(local, ""));
        }
    }

    private void event(Consumer<RtmCallEventListener> callback) {
        client.post(() -> {
            if (listener != null) {
                callback.accept(listener);
            }
        });
    }
}
