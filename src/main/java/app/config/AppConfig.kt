/*
 * Exposes top-level read-only properties that delegate to AppConstants on every read, giving debug
 * state, log file paths and site URLs.
 */
package app.config

val isDebug: Boolean
    get() = AppConstants.isDebug

val logFilePath: String
    get() = AppConstants.logFilePath

val okLogPath: String
    get() = AppConstants.okLogPath

/**
 * OSS Token 请求地址
 */
val ossTokenUrl: String
    get() = AppConstants.ossTokenUrl

/**
 * 智能文档地址
 */
val intelligentDocumentUrl: String
    get() = AppConstants.intelligentDocumentUrl

/**
 * 法律法规指引地址
 */
val lawRuleIndexUrl: String
    get() = AppConstants.lawRuleIndexUrl
