package constant

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared constants; this pattern matches AgoraConfig.inputFormat.
 */
object C {
    /** Time bounds of a query, e.g. "2021-06-01 00:00:00". */
    val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
}
