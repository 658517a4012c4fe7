package app.util

import android.content.res.Resources

/**
 * Converts with the screen's density, rounding to the nearest pixel.
 */
object Density {
    /**
     * Adding 0.5 before truncating rounds to nearest, e.g. 10 dp at density 2.75 gives 28 px.
     */
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
