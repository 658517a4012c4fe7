/*
 * Models a NewResponseBean reply listing rule groups, each Data pairing a mode name with its
 * Page.Record entries.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class IntegralRule(
    override val code: String = "",
    val data: List<Data> = listOf(),
    override val message: String = "",
    override val success: Boolean = false
) : NewResponseBean {
    data class Data(
        val describes: List<Page.Record> = listOf(),
        val mode: String = ""
    )
}
