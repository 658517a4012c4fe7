/*
 * Opens an asset as a file descriptor, returning null instead of throwing when it fails.
 */
package com.meldalia.lawyermanager.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import java.io.IOException

object AssetHelper {
    fun openAssetFd(ctx: Context, assetPath: String): AssetFileDescriptor? {
        var ret: AssetFileDescriptor? = null
        try {
            // openFd needs an asset stored uncompressed in the package.
            ret = ctx.assets.openFd(assetPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ret
    }
}
