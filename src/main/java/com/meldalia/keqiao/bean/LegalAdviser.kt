/*
 * Holds one page of lawyers from a server response, with paging counters beside the list and the
 * code, message and success fields that NewResponseBean requires.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean
import java.io.Serializable

data class LegalAdviser(
    override val code: String = "",
    val currentPage: Int = 0,
    val `data`: List<Data> = mutableListOf(),
    val empty: Boolean = false,
    override val message: String = "",
    val pageSize: Int = 0,
    override val success: Boolean = false,
    val totalCount: Int = 0,
    val totalPages: Int = 0
) : NewResponseBean {
    data class Data(
        val annualPoints: Int = 0,
        val deptName: String = "",
        val headPortrait: String? = null,
        val id: Int = 0,
        val lawyerName: String = "",
        val monthVisitCount: Int = 0,
        val visitCount: Int = 0
    ) : Serializable {
        /**
         * Falls back to a fixed default avatar URL when headPortrait is null or empty, so callers
         * always get a non-null string to load.
         */
        val head: String
            get() = if (headPortrait.isNullOrEmpty())
                "https://static.example/lawyer-photo/avatar_default_100x100.jpg"
            else headPortrait
    }
}
