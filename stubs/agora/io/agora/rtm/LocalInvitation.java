/*
 * Stand-in for Agora RTM 1.x's LocalInvitation, written from its callers: a call invitation this
 * client sends, with the channel to meet on and free content.
 */
package io.agora.rtm;

public class LocalInvitation {

    private final String calleeId;
    private String channelId = "";
    private String content = "";
    /** The callee's side, once sent. */
    RemoteInvitation remote;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
