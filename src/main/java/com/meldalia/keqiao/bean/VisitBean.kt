/*
 * Holds one page of visit records as returned by a paged response, with each record modelled by
 * the nested Data class. The code, message and success properties satisfy NewResponseBean, and the
 * paging counters sit beside them. Both classes are Serializable, so a whole page or a single
 * record can be passed on as one object. Data's helper methods turn raw status integers into
 * display labels, a background resource and a like flag.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean
import java.io.Serializable

data class VisitBean(
    override val code: String = "",
    val currentPage: Int = 0,
    val `data`: List<Data?> = ArrayList(),
    val empty: Boolean = false,
    override val message: String = "",
    val pageSize: Int = 0,
    override val success: Boolean = false,
    val totalCount: Int = 0,
    val totalPages: Int = 0
) : Serializable,NewResponseBean {
    data class Data(
        val address: String = "",
        var caseTitle: String? = "",
        var commentsNumber: Int = 0,
        val createTime: String = "",
        val headPortrait: String = "",
        val id: Int = 0,
        var imageUrl: String? = "",
        val lawyerName: String? = "",
        var likeStatus: Int = 0,
        var likesNumber: Int = 0,
        var publicStatus: Int? = 0,
        val caseDisplayStatus: Int = 0,//1公开，0 不公开
        val checkStatus: Int = 0,
        val responsibility: String = "",
        var responsibilityName: String = "",
        val villageName: String = "",
        val villageCode: String = "",
        var summary: String = "",
        val checkReason: String = "",
        val type: Int = 0,
        val userId:Int = 0,
        val userRole:Int = 0
    ) : Serializable {
        /**
         * The type value decides which field counts. Type 1 reads publicStatus, where only 1 gives
         * 公开 and 0, null or any other value gives 不公开. Every other type reads caseDisplayStatus
         * instead. For example, type 2 with publicStatus 1 and caseDisplayStatus 0 yields 不公开.
         */
        fun getPublicStatusStr(): String {
            var str = "不公开"
            if (type == 1) {
                if (publicStatus == 0 || publicStatus == null) {
                    str = "不公开"
                }
                if (publicStatus == 1) {
                    str = "公开"
                }
            } else {
                if (caseDisplayStatus == 1) {
                    str = "公开"
                } else {
                    str = "不公开"
                }

            }
            return str
        }

        // background resource ids for the check status
        fun getBgRes():Int{
            // Statuses 0, 1 and 2 each get their own background, and any other value reuses the
            // status-1 background.
            return when(checkStatus){
                0 -> 2131231136
                1 -> 2131231131
                2 -> 2131231134
                else -> 2131231131
            }
        }
        fun getCheckStatusStr():String{
            // Any unknown status shows the same label as status 2.
            return when(checkStatus){
               0 -> "待审核"
               1 -> "审核通过"
               2 -> "审核不通过"
               else -> "审核不通过"
            }
        }

        /**
         * Only a likeStatus of exactly 1 counts as liked.
         */
        fun isLike():Boolean{
            return likeStatus == 1
        }
    }
}
