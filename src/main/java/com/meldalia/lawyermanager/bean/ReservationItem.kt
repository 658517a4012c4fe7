/*
 * Holds one reservation record whose nullable text fields default to empty strings, is
 * Serializable so it can be passed as a whole, and builds a location string from three of its
 * fields.
 */
package com.meldalia.lawyermanager.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReservationItem(
    val appointmentAddress: String? = "",
    val appointmentContent: String? = "",
    val appointmentStatus: String? = "",
    val appointmentTime: String = "",
    val cellphoneNumber: String? = "",
    val countyName: String? = "",
    val serviceCompany: String? = "",
    val createTime: String? = "",
    val fileUrl: String? = "",
    val id: Int = 0,
    val lawyerHeadPortrait: String? = "",
    val meetingState: String? = "",
    val modifyTime: String? = "",
    @SerializedName("realname")
    val realName: String? = "",
    val satisfaction: String? = "",
    val tag: String? = "",
    val userHeadPortrait: String? = "",
    val villageName: String? = "",
    val wechatNumber: String? = ""
) : Serializable {

    /**
     * Joins county, village and service company in that order with no separator, treating null as
     * empty; county "A", village null and company "C" give "AC".
     */
    fun getLocation(): String {
        val builder = StringBuilder().apply {
            append(countyName ?: "")
            append(villageName ?: "")
            append(serviceCompany ?: "")
        }
        return builder.toString()
    }
}
