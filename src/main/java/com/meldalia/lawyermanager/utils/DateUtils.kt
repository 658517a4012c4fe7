/*
 * Gives the milliseconds from now until a time string in AgoraConfig's date format, negative once
 * that time has passed.
 */
package com.meldalia.lawyermanager.utils

import config.AgoraConfig

fun String.getMillisUntil(): Long {
    return AgoraConfig.getDateFormat().parse(this).time - System.currentTimeMillis()
}

object DateUtils {
    fun getMillisUntil(time: String) = time.getMillisUntil()
}
