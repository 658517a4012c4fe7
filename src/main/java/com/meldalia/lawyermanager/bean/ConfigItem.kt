/*
 * Holds four string fields, all defaulting to empty, as a serializable data class.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

data class ConfigItem(
    val fullUrl: String = "",
    val md5: String = "",
    val patchUrl: String = "",
    val version: String = ""
) : Serializable
