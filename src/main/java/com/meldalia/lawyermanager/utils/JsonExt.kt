package com.meldalia.lawyermanager.utils

/**
 * String and object extensions that forward to GsonHelper's shared Gson.
 */
fun <T> String.fromJson(clazz: Class<T>): T {
    return GsonHelper.fromJson(this, clazz)
}

fun Any.toJson(): String {
    return GsonHelper.toJson(this)
}
