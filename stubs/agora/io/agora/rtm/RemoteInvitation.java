/*
 * Stand-in for Agora RTM 1.x's RemoteInvitation, written from its callers: a call invitation
 * this client received, as its caller sent it.
 */
package io.agora.rtm;

public class RemoteInvitation {

    private final String callerId;
    private final String channelId;
    private final String content;
    /** The caller's side, told of the answer. */
    final LocalInvitation local;
    final RtmCallManager caller;
    final RtmCallManager callee;
    /** Answered, canceled or failed: it takes no other answer. */
    boolean closed;

    RemoteInvitation(String callerId, LocalInvitation local, RtmCallManager caller, RtmCallManager callee) {
        this.callerId = callerId;
        this.channelId = local.getChannelId();
        this.content = local.getContent();
        this.local = local;
        this.caller = caller;
        this.callee = callee;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }
}
