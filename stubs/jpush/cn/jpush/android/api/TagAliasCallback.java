/*
 * Stand-in for JPush's TagAliasCallback (the JPush Android SDK is not served), written from the
 * app's caller: the answer to JPushInterface.setAliasAndTags. A Java SAM interface, so a Kotlin
 * lambda fits it.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** {@code code} is 0 on success; {@code alias} and {@code tags} are the ones asked for. */
    void gotResult(int code, String alias, Set<String> tags);
}
