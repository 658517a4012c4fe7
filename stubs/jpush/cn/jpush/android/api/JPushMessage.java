/*
 * Stand-in for JPush's JPushMessage (the JPush Android SDK is not served), written from the
 * app's caller: the result of an alias operation, as handed to
 * JPushMessageReceiver.onAliasOperatorResult.
 */
package cn.jpush.android.api;

public class JPushMessage {

    private final int sequence;
    private final String alias;
    private final int errorCode;

    /** Made by the SDK side (JPushMessageReceiver) from the result broadcast. */
    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    /** The sequence number the app passed with the operation. */
    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }
}
