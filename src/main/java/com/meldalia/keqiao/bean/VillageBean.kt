/*
 * Models a response carrying village code and name pairs, with an empty list when none are given.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class VillageBean(
    override val code: String = "",
    val data: List<Data> = emptyList(),
    override val message: String = "",
    override val success: Boolean = false
) : NewResponseBean {
    data class Data(
        val villageCode: String = "",
        val villageName: String = ""
    )
}
