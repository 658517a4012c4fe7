/*
 * Holds one page of chat items plus paging counters as a NewResponseBean.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

/**
 * success has no default, so every construction must supply it.
 */
data class MessageChatBean(
    override val code: String = "",
    override val message: String = "",
    val pageSize: Int? = 0,
    val totalCount: Int? = 0,
    val totalPages: Int = 0,
    val currentPage: Int = 0,
    var data: MutableList<ChatBean> = mutableListOf(),
    override val success: Boolean?
) : Serializable, NewResponseBean
