/*
 * Keeps one Gson instance that every JSON conversion here goes through.
 */
package com.meldalia.lawyermanager.utils

import com.google.gson.Gson

/**
 * JSON解析相关
 */
object GsonHelper {
    private val gson = Gson()
    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    fun toJson(src: Any): String {
        return gson.toJson(src)
    }
}
