/*
 * Stand-in for the maker's devsuit library (not served), written from the app's callers:
 * the application id, and installing an APK through the app's FileProvider.
 */
package me.leon.devsuit.android;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class CommonUtil {

    private CommonUtil() {
    }

    public static String getAppId() {
        return DevSuitInitializer.app().getPackageName();
    }

    /** Opens the package installer on the APK at {@code path}, shared by the provider {@code authority}. */
    public static void installApk(String path, String authority) {
        Application app = DevSuitInitializer.app();
        Uri uri = FileProvider.getUriForFile(app, authority, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }
}
