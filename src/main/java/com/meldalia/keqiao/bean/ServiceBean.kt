/*
 * Paged response model implementing NewResponseBean: paging counters plus a nullable list of Data
 * records, each holding text content, creation time, id, picture strings and village name.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class ServiceBean(override val code: String="",
                       val currentPage: Int = 0,
                       val data: List<Data>? = ArrayList<Data>(),
                       val empty: Boolean? = false,
                       override val message: String = "",
                       val pageSize: Int = 0,
                       override val success: Boolean? = false,
                       val totalCount: Int = 0,
                       val totalPages: Int = 0) : NewResponseBean {
    data class Data(val content: String? = "",
                    val createTime: String? = "",
                    val id: String? = "",
                    val pictures: List<String>? = ArrayList(),
                    val villageName: String? = "")
}
