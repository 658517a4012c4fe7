/*
 * Serializable response with an integer code, a message and a string result.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

data class ConfigBean(
    val code: Int? = 0,
    val msg: String? = "",
    val result: String? = ""
) : Serializable
