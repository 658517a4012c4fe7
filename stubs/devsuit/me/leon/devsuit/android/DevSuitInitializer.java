/*
 * Stand-in for the maker's devsuit library (not served), written from the app's callers:
 * keeps the application context for the other helpers and the list of live activities.
 */
package me.leon.devsuit.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class DevSuitInitializer {

    static Application sApp;

    /** Live activities, oldest first. */
    public static final List<Activity> sActivityList = new ArrayList<>();

    private DevSuitInitializer() {
    }

    public static void init(Application app) {
        if (sApp == app) {
            return;
        }
        sApp = app;
        sActivityList.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    static Application app() {
        if (sApp == null) {
            throw new IllegalStateException("DevSuitInitializer.init was not called");
        }
        return sApp;
    }
}
