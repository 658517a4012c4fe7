/*
 * Holds one page of MessageBean items with paging counters; success has no default, so every
 * construction must pass it.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

data class UnHandleMsgBean(
    override val code: String = "",
    override val message: String = "",
    val pageSize: Int? = 0,
    val totalCount: Int? = 0,
    val totalPages: Int = 0,
    val currentPage: Int = 0,
    val data: List<MessageBean>? = mutableListOf(),
    override val success: Boolean?
) : Serializable, NewResponseBean
