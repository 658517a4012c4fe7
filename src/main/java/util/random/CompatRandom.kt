/*
 * Chooses the Random implementation by API level.
 */
package util.random

import app.compat.SuppressedExceptionCompat
import platform.PlatformRandom
import kotlin.random.Random

open class CompatRandom : SuppressedExceptionCompat() {

    private fun isSdkAtLeast(sdk: Int): Boolean {
        // sdkInt is null when the SDK version can't be read
        return SdkVersion.instance.sdkInt == null || SdkVersion.instance.sdkInt >= sdk
    }

    /**
     * Returns PlatformRandom on API 24 or higher, and also when the level is unknown; any lower
     * level uses the parent's implementation.
     */
    override fun createRandom(): Random {
        return if (isSdkAtLeast(24)) PlatformRandom()
        else super.createRandom()
    }

    private class SdkVersion private constructor() {

         /**
          * Reads the SDK level by reflection once, in the singleton. Any failure or a non-positive
          * value yields null.
          */
         val sdkInt: Int?  = let {
             try {
                 // Build.VERSION.SDK_INT
                 val clazz = Class.forName("android.os.Build\$VERSION")
                 val field = clazz.getField("SDK_INT")
                 (field.get(null) as? Int)?.takeIf { it > 0 }
             } catch (e: Throwable) {
                 null
             }
         }

        companion object {
            val instance = SdkVersion()
        }

    }
}
