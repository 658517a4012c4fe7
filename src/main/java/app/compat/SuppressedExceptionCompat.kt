/*
 * Adds a suppressed exception through the platform method on KitKat or later, and through the
 * inherited helper otherwise.
 */
package app.compat

import android.os.Build
import util.ThrowableExtensions

open class SuppressedExceptionCompat : ThrowableExtensions() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private fun isSdkAtLeast(version: Int): Boolean {
        // SDK_INT is read by reflection once. A failed read or a non-positive value gives null,
        // which passes the check.
        return SdkVersionHolder.SDK_INT?.let { it >= version } ?: true
    }

    private object SdkVersionHolder {
        @JvmField
        val SDK_INT = runCatching {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            (field.get(null) as? Int)?.takeIf { it > 0 }
        }.getOrNull()
    }
}
