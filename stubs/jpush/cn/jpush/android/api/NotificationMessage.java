/*
 * Stand-in for JPush's NotificationMessage (the JPush Android SDK is not served). The app only
 * names the type, in JPushMessageReceiver.onNotifyMessageOpened, so it carries nothing.
 */
package cn.jpush.android.api;

public class NotificationMessage {
}
