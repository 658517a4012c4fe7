/*
 * Models a paged response of leave messages: the outer bean carries paging counts plus the code,
 * message and success fields required by NewResponseBean, and each Msg is a serializable list
 * entry. Msg derives its list item type, display location, formatted time and unread state from
 * its raw fields on every read, so nothing is cached. Any Msg can be turned into a MsgExtra
 * through toMsgExtra.
 */
package com.meldalia.lawyermanager.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.meldalia.lawyermanager.utils.formatDate
import java.io.Serializable

/**
 * Only totalPages and currentPage are non-null; data defaults to an empty mutable list but is
 * declared nullable, so readers must handle null.
 */
data class LeaveMsgBean(
    override val code:String="",
    override val message:String="", val pageSize:Int?=0,
    val totalCount:Int?=0,
    val totalPages:Int=0,
    val currentPage: Int = 0,
    val data: MutableList<Msg>? = mutableListOf(),
    override val success: Boolean?
):Serializable,NewResponseBean{
    /**
     * realName and replyOnce are filled from the JSON keys "realname" and "replayOnce" through
     * SerializedName; all other fields use their own names.
     */
    data class Msg(
        val adoption:String?=null,
        val cellphoneNumber:String?="",
        val countyName: String? = "",
        val serviceCompany:String?="",
        val createTime:String?="",
        val dept:String?="",
        val fileUrl:String?="",
        val id:Int=0,
        val lawyerHeadPortrait:String?=null,
        val lawyerId:Int?=0,
        val lawyerMsg:String?="",
        val lawyerName:String?="",
        val messageContent:String?="",
        val messageNumber:String?="",
        val messageStatus:Int=0,
        val modifyTime:String?="",
        @SerializedName("realname")
        val realName:String?="",
        @SerializedName("replayOnce")
        val replyOnce:String?="",
        val responseState:String?="",
        val satisfaction:String?=null,
        val servingTheCommunity:String?="",
        val tag:String?=null,
        val readTag:String?=null,
        val townName: String? = "",
        val type:String?="",
        val userAddress:String?="",
        val userHeadPortrait:String?=null,
        val userMsg:String?="",
        val villageName: String? = "",
        val wechatNumber:String?=""
    ): MultiItemEntity,Serializable {

        // Messages with status 2 use item type 1, all others item type 0
        override val itemType: Int get() = if (messageStatus==2){
            0x0001
        }else{
            0x0000
        }

        val location: String
            get() {
                // Joins county, town, village and service company with no separator, null parts
                // becoming empty; county "A", town null, village "B", company "C" gives "ABC".
                return StringBuilder().append(countyName ?: "").append(townName ?: "").append(villageName?:"")
                    .append(serviceCompany?:"").toString()
            }

        /**
         * Null when modifyTime is null; otherwise whatever formatDate returns for it.
         */
        val time: String?
            get() = modifyTime?.formatDate()

        /**
         * A missing readTag counts as unread; any value other than exactly "unread" counts as
         * read.
         */
        fun isUnRead():Boolean = readTag == null || readTag == "unread"

    }
}

/**
 * The third argument is true only for messageStatus 2, the same status that selects item type 1.
 */
fun LeaveMsgBean.Msg.toMsgExtra(): MsgExtra = MsgExtra(
    userHeadPortrait,
    id,
    messageStatus == 2,
    lawyerHeadPortrait,
    realName,
    wechatNumber,
    lawyerMsg
)
