package app.io

import java.io.Closeable

/**
 * Closes this closeable; a failure while closing is added as suppressed to [cause] when one is given.
 */
@PublishedApi
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    // With no pending failure, an exception from close reaches the caller.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The original failure stays primary; the close error is kept only as suppressed.
            cause.addSuppressed(closeException)
        }
}
