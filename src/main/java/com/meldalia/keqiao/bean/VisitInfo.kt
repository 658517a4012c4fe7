/*
 * Response wrapper for a visit request that carries a VisitBean.Data payload, with a default for
 * every field.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class VisitInfo(
    override val code: String = "",
    val data: VisitBean.Data = VisitBean.Data(),
    override val message: String = "",
    override val success: Boolean = false
) : NewResponseBean
