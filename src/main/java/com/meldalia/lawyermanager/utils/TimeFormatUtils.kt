/*
 * Formats a duration in milliseconds as zero-padded HH:mm:ss.
 */
package com.meldalia.lawyermanager.utils

import java.text.SimpleDateFormat
import java.util.Locale

object TimeFormatUtils {
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private val shortDateFormat = SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)

    fun formatDuration(millis: Long): String {

        val hour = (millis / (1000 * 60 * 60)).toInt()
        val minute = (millis % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val second = (millis % (1000 * 60) / 1000).toInt()

        return when {
            // Any duration from 1 to 999 ms shows as one second, while 0 falls through to
            // 00:00:00. For example, 3,725,000 ms gives hour 1, minute 2 and second 5, so the
            // result is 01:02:05.
            millis in 1..999 -> "00:00:01"
            millis < 1000 * 60 -> "00:00:${padTwoDigits(second.toLong())}"
            millis < 1000 * 60 * 60 -> "00:${padTwoDigits(minute.toLong())}:${padTwoDigits(
                second.toLong()
            )}"
            else -> "${padTwoDigits(hour.toLong())}:${padTwoDigits(minute.toLong())}:${padTwoDigits(
                second.toLong()
            )}"
        }
    }

    /**
     * Pads only values below 10, so an hour count of 100 or more keeps all its digits.
     */
    fun padTwoDigits(number: Long): String {
        return if (number < 10) {
            "0$number"
        } else {
            "$number"
        }
    }
}
