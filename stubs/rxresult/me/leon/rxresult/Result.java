/*
 * Stand-in for the maker's rxresult library (not served), written from the app's callers:
 * the result code and data an activity started by RxResult returned.
 */
package me.leon.rxresult;

import android.content.Intent;

public final class Result {

    private final int resultCode;
    private final Intent data;

    public Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    /** The returned intent; null when the activity set none. */
    public Intent getData() {
        return data;
    }
}
