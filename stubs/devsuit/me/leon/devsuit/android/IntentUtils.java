/*
 * Stand-in for the maker's devsuit library (not served), written from the app's callers:
 * an intent that opens the dialer on a phone number.
 */
package me.leon.devsuit.android;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent getDialIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
    }
}
