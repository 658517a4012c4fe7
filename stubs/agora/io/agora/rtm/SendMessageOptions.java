/*
 * Stand-in for Agora RTM 1.x's SendMessageOptions, written from its callers: a peer message is
 * sent with the default options (no offline storage).
 */
package io.agora.rtm;

public class SendMessageOptions {
}
