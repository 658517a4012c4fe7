/*
 * Describes one record in a VideoBean page and derives display labels for its place and its call
 * type.
 */
package com.meldalia.lawyermanager.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoMsg(
    val adoption: String? = "",
    val consultationBeginTime: String? = "",
    val consultationEndTime: String? = "",
    val createTime: String? = "",
    val id: Int? = 0,
    val chatType :Int = 0,
    val countyName: String? = "",
    val villageName: String? = "",
    val userHeadPortrait: String? = "",
    val housekeeperVideoNoteModel: Note? = null,
    val lawyerId: Int? = 0,
    val modifyTime: String? = "",
    val relatedId: String = "",
    val satisfaction: String? = "",
    val showsTime: String? = "",
    @SerializedName("realname")
    val realName: String? = "",
    val status: Int = 0,
    val videoUrl: String? = "",
    val wechatNumber: String? = "",
) : Serializable{
  /**
   * Joins county and village names with no separator, and a null part counts as empty.
   */
  fun getLocation():String{
    return StringBuilder().run {
      append(countyName ?:"")
      append(villageName ?:"")
      toString()
    }
  }

  /**
   * A chatType of 1 gives the video label, and any other value, including the default 0, gives the
   * voice label.
   */
  fun getShowType() = if (chatType == 1)"视频" else "语音"
}
