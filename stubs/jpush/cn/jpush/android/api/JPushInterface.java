/*
 * Stand-in for JPush's JPushInterface (the JPush Android SDK is not served, and its JCore part is
 * native), written from the app's callers. There is no push server here: init makes a
 * registration id for this install and keeps it in the app's SharedPreferences, alias operations
 * are stored locally and succeed, and their results reach the app the way the SDK's do (the
 * TagAliasCallback on the main thread, or a RECEIVE_MESSAGE broadcast to the app's
 * JPushMessageReceiver).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Set;

public final class JPushInterface {

    /** The action the app's JPushMessageReceiver is declared for. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    // Extras of the RECEIVE_MESSAGE broadcast, read by JPushMessageReceiver.
    public static final String EXTRA_TYPE = "cn.jpush.android.TYPE";
    public static final String TYPE_ALIAS_RESULT = "alias_result";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";

    private static final String TAG = "JPush";
    private static final String PREFS = "cn.jpush.android";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";

    private static boolean debug;
    private static String registrationId = "";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers this install: the id is made once and kept. */
    public static synchronized void init(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            byte[] bytes = new byte[8];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            id = sb.toString();
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        registrationId = id;
        if (debug) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    /** The id init made; empty before init. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    /** Stores the alias (a null alias leaves it as it is) and answers 0 on the main thread. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (alias != null) {
            prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        }
        if (debug) {
            Log.d(TAG, "setAliasAndTags " + alias + " " + tags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
        }
    }

    /** Clears the alias and reports it to the app's JPushMessageReceiver. */
    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        if (debug) {
            Log.d(TAG, "deleteAlias " + sequence);
        }
        String pkg = context.getPackageName();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .addCategory(pkg)
                .setPackage(pkg)
                .putExtra(EXTRA_TYPE, TYPE_ALIAS_RESULT)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
