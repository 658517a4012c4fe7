/*
 * Converts dp to whole pixels by passing the value to Density.dpToPx.
 */
package app.util

fun dpToPx(dp: Float): Int {
    return Density.dpToPx(dp)
}
