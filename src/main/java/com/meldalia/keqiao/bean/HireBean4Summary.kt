/*
 * Holds a flat Label list, plus a nullable msg field separate from the required message.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class HireBean4Summary(
    override val code: String = "",
    val data: List<Label> = ArrayList(0),
    val msg: String? = "",
    override val success: Boolean?,
    override val message: String
) : NewResponseBean
