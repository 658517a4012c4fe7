/*
 * Models one page of point records: page counters plus a list of Record entries. Each Record
 * derives its score text and an icon resource from its fields on every access, rather than storing
 * them.
 */
package com.meldalia.keqiao.bean

import androidx.annotation.DrawableRes
import com.meldalia.keqiao.R

data class Page(
    val current: Int = 0,
    val pages: Int = 0,
    val records: List<Record> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    data class Record(
        val createTime: String = "",
        val describe: String = "",
        val mode: String? = "",
        val score: Int = 0,
        val type: Int = 0
    ) {
        /**
         * Prefixes the score by type: with score 5, type 1 gives "+5", type 2 gives "-5", and any
         * other type gives the bare "5".
         */
        val scoreString: String
            get() = StringBuilder().append(
                when (type) {
                    1 -> "+"
                    2 -> "-"
                    else -> ""
                }
            )
                .append(score).toString()

        /**
         * Matches the mode label exactly; a null or unlisted mode falls back to the default record
         * icon.
         */
        @get:DrawableRes
        val imgRes: Int
            get() = when (mode) {
                "法治宣传" -> R.drawable.ic_record_default
                "修订村规民约" -> R.drawable.ic_record_update_constitution
                "预约质量" -> R.drawable.ic_record_reservation_quality
                "登录" -> R.drawable.ic_record_login
                "咨询" -> R.drawable.ic_record_chat
                "信息发布" -> R.drawable.ic_record_info
                "法律援助代办" -> R.drawable.ic_record_assistance
                "典型案例总结" -> R.drawable.ic_record_case
                "每月走访情况" -> R.drawable.ic_record_home_visit
                "视频咨询质量" -> R.drawable.ic_record_video_quality
                "留言咨询质量" -> R.drawable.ic_record_message_quality
                "调解纠纷" -> R.drawable.ic_record_mediate
                "法律体检" -> R.drawable.ic_record_physical_check
                else -> R.drawable.ic_record_default
            }
    }
}
