/*
 * Holds one page of reservation items plus paging counters as a NewResponseBean.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

/**
 * Unlike the chat page, data here is a nullable read-only list.
 */
data class ReservationBean(
    override val code: String = "",
    override val message: String = "",
    val pageSize: Int? = 0,
    val totalCount: Int? = 0,
    val totalPages: Int = 0,
    val currentPage: Int = 0,
    val data: List<ReservationItem>? = listOf(),
    override val success: Boolean?
) : Serializable, NewResponseBean
