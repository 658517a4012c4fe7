/*
 * Stand-in for JPush's JPushMessageReceiver (the JPush Android SDK is not served), written from
 * the app's caller (com.meldalia.keqiao.receiver.PushReceiver). The app declares its subclass in
 * the manifest for the action cn.jpush.android.intent.RECEIVE_MESSAGE; JPushInterface sends the
 * results of its operations to that action and onReceive hands them to the callbacks.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        if (JPushInterface.TYPE_ALIAS_RESULT.equals(intent.getStringExtra(JPushInterface.EXTRA_TYPE))) {
            onAliasOperatorResult(context, new JPushMessage(
                    intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0),
                    intent.getStringExtra(JPushInterface.EXTRA_ALIAS),
                    intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0)));
        }
    }

    /** The result of setting or deleting an alias. */
    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    /** The user opened a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
