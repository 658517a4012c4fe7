/*
 * Builds a URI for a file and opens the system chooser to send it. shareFile gets that URI from
 * toContentUri, so its authority must match a FileProvider configured under that name.
 */
package fileshare

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.meldalia.android.logcollector.R

import java.io.File

fun File.toContentUri(context: Context, authority: String): Uri {
  return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
    FileProvider.getUriForFile(context, authority, this)
  } else {
    Uri.fromFile(this)
  }
}

fun Context.shareFile(
    logFile: File,
    authority: String = "$packageName.logCollector",
    type: String = "text/x-log"
) {
  startActivity(
      Intent.createChooser(
          Intent(Intent.ACTION_SEND)
              .setType(type)
              .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
              .putExtra(Intent.EXTRA_STREAM, logFile.toContentUri(this, authority)),
          getString(R.string.abc_shareactionprovider_share_with)
      )
  )
}
