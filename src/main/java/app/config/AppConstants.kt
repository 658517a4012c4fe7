/*
 * Holds environment settings: a DEBUG flag that chooses between two site hosts, page URLs built on
 * that host, an OSS token URL built on the API base, and log file paths. Host-based URLs are
 * getters evaluated on each read, while the token URL and log paths are computed once, when the
 * object first loads.
 */
package app.config

import com.meldalia.keqiao.App

internal object AppConstants {

    val isDebug: Boolean
        get() = DEBUG

    private val CACHE_DAYS = 90

    val ossTokenUrl: String = ApiConfig.getBaseUrl() + "/oss/getStstoken"

    /**
     * 网站地址
     */
    private val SITE_URL: String
        get() = if (DEBUG)
            "http://web-dev.service.example"
        else
            "https://web.service.example"

    /**
     * 智能文档地址
     */
    val intelligentDocumentUrl: String
        get() = SITE_URL + "/#/intelligentDocument"

    /**
     * 法律法规指引地址
     */
    val lawRuleIndexUrl: String
        get() = SITE_URL + "/#/lawRuleIndex"

    /**
     * The getters above read this at call time, so its later declaration does not leave them
     * seeing an uninitialized value.
     */
    private val DEBUG = false

    /**
     * 日志保存 path
     * ok_log.txt
     */
    val okLogPath: String =
        (App.ctx.getExternalFilesDir("")?.absolutePath
            ?: App.ctx.filesDir.absolutePath) + "/ok_log.txt"

    /**
     * 日志保存 path
     * log.txt
     */
    val logFilePath: String =
        (App.ctx.getExternalFilesDir("")?.absolutePath
            ?: App.ctx.filesDir.absolutePath) + "/log.txt"
}
