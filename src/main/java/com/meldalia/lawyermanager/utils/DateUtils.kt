package com.meldalia.lawyermanager.utils

import config.AgoraConfig

fun String.getMillisUntil(): Long {
    // The result is negative when the parsed moment is already past.
    val now = AgoraConfig.getDateFormat().parse(this).time
    return now - System.currentTimeMillis()
}

object DateUtils {
    fun getMillisUntil(time: String) = time.getMillisUntil()
}
