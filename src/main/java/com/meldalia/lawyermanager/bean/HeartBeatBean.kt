/*
 * Pairs a result code and message with the optional online-status data, all defaulting to zero or
 * null.
 */
package com.meldalia.lawyermanager.bean

data class HeartBeatBean(
    var data: DataBean? = null,
    var code: Int = 0,
    var msg: String? = null
)
