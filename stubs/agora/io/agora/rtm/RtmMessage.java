/*
 * Stand-in for Agora RTM 1.x's RtmMessage, written from its callers: a text message to a peer.
 */
package io.agora.rtm;

public class RtmMessage {

    private final String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
