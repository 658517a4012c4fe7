/*
 * Models a paged announcement list response: the NewResponseBean fields code, message and success,
 * paging counters, and a list of Data items that defaults to empty. Each Data holds one
 * announcement's title, content, publisher, times and read status.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class Announcement(
    override val code: String="",
    val currentPage: Int? = 0,
    val `data`: List<Data> = ArrayList(),
    val empty: Boolean? = false,
    override val message: String="",
    val pageSize: Int? = 0,
    override val success: Boolean? = false,
    val totalCount: Any? = Any(),
    val totalPages: Int = 0
): NewResponseBean {

    data class Data(
        val createBy: Int? = 0,
        val createTime: String? = "",
        val id: Int? = 0,
        val publishTime: String? = "",
        val publishContent: String? = "",
        val publishTitle: String? = "",
        val publisher: String? = "",
        val readStatus: Int? = 0
    )
}
