/*
 * Paged response model implementing NewResponseBean whose data holds SummaryItem entries; unlike
 * ServiceBean, its fields are non-nullable.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class Summary(override val code: String = "",
                   val currentPage: Int = 0,
                   val data: List<SummaryItem> = ArrayList(),
                   val empty: Boolean = false,
                   override val message: String = "",
                   val pageSize: Int = 0,
                   override val success: Boolean = false,
                   val totalCount: Int = 0,
                   val totalPages: Int = 0):NewResponseBean
