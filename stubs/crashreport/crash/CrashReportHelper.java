/*
 * Stand-in for the app's crash-report wrapper around Tencent Bugly (com.tencent.bugly:crashreport,
 * whose native part cannot load here and which reports over the network), written from the app's
 * caller (com.meldalia.keqiao.App). Nothing is uploaded: init turns reporting on by putting in an
 * uncaught-exception handler that logs the crash and then hands it on to the handler before it.
 */
package crash;

import android.content.Context;
import android.util.Log;

public final class CrashReportHelper {

    private static final String TAG = "CrashReport";

    private static boolean enabled;

    private CrashReportHelper() {
    }

    /** Report settings (Bugly's UserStrategy). */
    public static class CrashReportBuilder {

        private boolean uploadProcess = true;

        public CrashReportBuilder(Context context) {
        }

        /** Whether this process is the one that uploads reports. */
        public boolean isUploadProcess() {
            return uploadProcess;
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }

    /** Turns crash reporting on, once. */
    public static synchronized void init(Context context, String appId, boolean debug) {
        if (enabled) {
            return;
        }
        enabled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e(TAG, "Crash in thread " + thread.getName() + " (app id " + appId + ")", throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        if (debug) {
            Log.d(TAG, "crash reporting on for " + context.getPackageName() + ", app id " + appId);
        }
    }
}
