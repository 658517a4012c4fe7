/*
 * Stand-in for JPush's JCommonService (the JPush Android SDK is not served): the service the app
 * subclasses (com.meldalia.keqiao.service.PushService) so the SDK can run in the app's process.
 * The stand-in has no connection to keep, so it does nothing and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
