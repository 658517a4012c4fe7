/*
 * Stand-in for the maker's devsuit library (not served), written from the app's callers:
 * converts dp to pixels with the application's display density.
 */
package me.leon.devsuit.android;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * DevSuitInitializer.app().getResources().getDisplayMetrics().density + 0.5f);
    }
}
