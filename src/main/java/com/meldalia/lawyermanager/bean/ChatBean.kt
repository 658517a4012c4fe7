/*
 * Chat message model for a multi-type list adapter. itemType picks the row layout from sender role
 * and message type, and compareTo orders messages by their parsed createTime.
 */
package com.meldalia.lawyermanager.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import config.AgoraConfig

data class ChatBean(
    val commenterRole: String? = "",
    var createTime: String = "",
    val id: Int? = 0,
    val messageContent: String? = "",
    val messageId: Int? = 0,
    val modifyTime: String? = "",
    val readTag: String? = "",
    val type: Int? = 0,
) : MultiItemEntity, Comparable<ChatBean>, Serializable {

    var showTime: Boolean = true

    // Read from the fields on each call, since Gson fills them after construction.
    override val itemType: Int get() {
        // For lawyer messages, type 1 gives 1 and anything else gives 3. For other senders, type 1
        // or 3 gives 0 and anything else gives 2, so a client message of type 2 yields 2.
        return if (commenterRole == "lawyer") {
            if (type == 1) 1 else 3
        } else {
            if (type == 1 || type == 3) 0 else 2
        }
    }

    var avatarUrl: String? = null

    override fun toString(): String {
        return "ChatBean(commenterRole=$commenterRole, createTime=$createTime, id=$id, messageContent=$messageContent, messageId=$messageId, type=$type, " +
                " itemType=$itemType, avatarUrl=$avatarUrl)"
    }

    override fun compareTo(other: ChatBean): Int {
        // If this message's createTime parses to null, the two messages compare as equal.
        return AgoraConfig.dateFormat().parse(createTime)?.compareTo(AgoraConfig.dateFormat().parse(other.createTime)) ?: 0
    }

}
