/*
 * Records a suppressed exception through the platform and skips self-suppression.
 */
package stdlib

import util.PlatformSupport

fun Throwable.addSuppressedException(exception: Throwable) {
    if (this !== exception) {
        PlatformSupport.implementations.addSuppressed(this, exception)
    }
}
