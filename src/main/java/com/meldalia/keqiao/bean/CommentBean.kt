/*
 * Holds one page of comments from a response: paging counts, the comment entries, and the code,
 * message and success fields that NewResponseBean requires.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class CommentBean(
    override val code: String = "",
    val currentPage: Int = 0,
    val data: List<Data> = ArrayList(0),
    override val message: String = "",
    val pageSize: Int = 0,
    val totalCount: Int = 0,
    val totalPages: Int = 0,
    override val success: Boolean?
) : NewResponseBean {
    /**
     * One comment entry; comment is its only nullable field, so code reading it must handle null
     * text.
     */
    data class Data(
        val comment: String? = "",
        val createBy: Int = 0,
        val createTime: String = "",
        val headPortrait: String = "",
        val id: Int = 0,
        val lawyerName: String = "",
        val parentId: Int = 0,
        val relationId: Int = 0,
        val type: Int = 0,
        val userId: Int = 0,
        val userRole: Int = 0
    )
}
