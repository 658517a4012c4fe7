/*
 * Response model implementing NewResponseBean, carrying a list of Data label-and-id pairs.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class ResponsibilityBean(override val code: String = "",
                              val data: List<Data> = emptyList(),
                              override val message: String = "",
                              override val success: Boolean?) : NewResponseBean {

    data class Data(var relationLabel: String = "", val id: String = "")

}
