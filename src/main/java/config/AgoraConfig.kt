package config

import com.kqsf.zj.R
import com.meldalia.keqiao.App
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Video-call settings and the date formats shared by the app. A new SimpleDateFormat is returned on
 * each call, since the class is not thread safe.
 */
object AgoraConfig {

    /** The app's own id, unless App sets a stored one. */
    private var appId = App.ctx.getString(R.string.agora_app_id)

    /**
     * Read on each call, so a later setAppId applies to everything read after it.
     */
    fun getAppId(): String = appId

    /**
     * The id is stored without checks and replaces the resource value for the rest of the process.
     */
    fun setAppId(id: String) {
        appId = id
    }

    /** Server time stamps, e.g. "2021-06-01 08:30:00". */
    fun inputFormat() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /** Full date and time, as the server sends it. */
    fun getDateFormat() = inputFormat()

    /** The day, e.g. "2021-06-01": list dates, the daily check and upload names. */
    fun dateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** The day in a period, e.g. "2021.06.01". */
    fun timeFormat() = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
}
