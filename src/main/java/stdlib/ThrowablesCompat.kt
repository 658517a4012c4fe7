/*
 * Compatibility alias that forwards to addSuppressedException.
 */
package stdlib

fun Throwable.addSuppressedCompat(exception: Throwable) {
    addSuppressedException(exception)
}
