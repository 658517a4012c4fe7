/*
 * Carries one page of VideoMsg records with paging counts, and fills the code, message and success
 * members of NewResponseBean.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

data class VideoBean(override val code: String = "" , override val message : String = "",val pageSize:Int? = 0,val totalCount:Int? = 0,val totalPages: Int = 0,
                     val currentPage : Int = 0,val data: MutableList<VideoMsg>? = mutableListOf(),override val success: Boolean) :
    Serializable,NewResponseBean
