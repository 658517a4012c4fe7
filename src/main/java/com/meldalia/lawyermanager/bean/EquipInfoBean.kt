/*
 * Pairs a result code and message with optional client details, all defaulting to zero or null.
 */
package com.meldalia.lawyermanager.bean

data class EquipInfoBean(
    var code: Int = 0,
    var clientInfo: ClientInfoBean? = null,
    var msg: String? = null
)
