/*
 * Models a serializable consultation entry for a multi-type list, with item type, location and
 * call-type label recomputed from raw fields on each read. Two extension functions turn an entry
 * into a ReservationItem or a MsgExtra.
 */
package com.meldalia.lawyermanager.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class MessageBean(
    val appointmentTime: String? = "",
    val content: String? = "",
    val countyName: String? = "",
    val serviceCompany: String? = "",
    val id: Int = 0,
    val realName: String? = "",
    val status: String? = "",
    val submitTime: String? = "",
    val tag: String? = "",
    val type: String? = "",
    val chatType: Int? = 0,
    val userHeadPortrait: String? = "",
    val cellphoneNumber: String? = "",
    val villageName: String? = ""
) : MultiItemEntity, Serializable {
    /**
     * Computed from type on each read; only "message" and "video_consulatation" map to 0,
     * anything else, including null, maps to 2.
     */
    override val itemType: Int get() = when (type) {
        "message", "video_consulatation" -> {
            0
        }
        else -> {
            2
        }
    }
    /**
     * Town is not included; county "A", village "B", company "C" gives "AB C", with the space
     * always present.
     */
    val location: String
        get() = "${countyName ?: ""}${villageName ?: ""} ${serviceCompany ?: ""}"
    /**
     * Only chatType exactly 1 gives "视频"; null or any other value gives "语音".
     */
    val showType: String
        get() = if (chatType == null || chatType != 1) "语音" else "视频"

    fun isVideoType() = type == "video_consulatation"

}
/**
 * appointmentTime falls back to an empty string; the first argument is always null and the third
 * always "0".
 */
fun MessageBean.toReservation(): ReservationItem {
    return ReservationItem(
        null,
        content,
        "0",
        appointmentTime ?: "",
        id = id,
        realName = realName,
        userHeadPortrait = userHeadPortrait
    )
}

/**
 * The third argument is always false here; the fourth is null whenever user() returns null.
 */
fun MessageBean.toMsgExtra(): MsgExtra = MsgExtra(
    userHeadPortrait,
    id,
    false,
    user()?.headPortrait,
    realName
)
