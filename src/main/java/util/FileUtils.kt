package util

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File details for the download log.
 */
object FileUtils {

    /** The file's path, size in bytes and last-modified time, or a note that it is missing. */
    fun getFileInfo(path: String): String {
        val file = File(path)
        if (!file.exists()) return "$path: not found"
        // lastModified returns 0 if the time cannot be read, which shows as the epoch in the
        // device's time zone.
        val modified = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(file.lastModified()))
        return "$path: ${file.length()} bytes, modified $modified"
    }
}
