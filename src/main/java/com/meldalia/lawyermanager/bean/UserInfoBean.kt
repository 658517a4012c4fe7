/*
 * Holds the server's user-info response and the signed-in lawyer's profile, and derives display
 * values from it: rank badge and label, time windows, switch states and satisfaction percent.
 * Top-level helpers keep the profile as JSON in the "user" preference store. save() writes it
 * under the key "user", user() reads it back, and cleanUser() empties that store and blanks
 * "jpush_alia" in the default store.
 */
package com.meldalia.lawyermanager.bean

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import com.meldalia.lawyermanager.R
import com.meldalia.lawyermanager.utils.fromJson
import com.meldalia.lawyermanager.utils.toJson
import java.io.Serializable
import java.util.Locale
import me.leon.devsuit.android.SpHelper

data class UserInfoBean(
    override val success: Boolean,
    override val code: String = "",
    val data: Data = Data(),
    override val message: String = "",
    val flag: Boolean = false
) : NewResponseBean {
    data class Data(
        val cellphoneNumber: String? = "",
        // 视频问诊时段配置
        var consultTimeConfiguration: String? = "",
        val field: String? = "",
        val headPortrait: String? = "",
        val id: Int = 0,
        val lastActiveTime: String? = "",
        // 律师事务所
        val lawOffice: String? = "",
        // 执业年限
        val licenseYears: String? = "",
        // 姓名
        val name: String? = "",
        // 用户满意度, a fraction: "1" is 100%
        var satisfaction: String? = "1",
        // 累计服务
        val serveCount: String? = "",
        // 积分信息
        val totalIntegral: String? = "",
        // 排名
        val ranking: String? = "",
        val provinceCode: String? = "",
        val provinceName: String? = "",
        val cityCode: String? = "",
        val cityName: String? = "",
        val countyCode: String? = "",
        val countyName: String? = "",
        var integralRank: Int? = 0,
        var reservationSwitch: Int? = 0,
        /**
         * 预约时间段配置
         */
        @SerializedName("reservationTimeConfigeration")
        var reservationTimeConfiguration: String? = "",
        var videoConsultSwitch: Int? = 0,
        val isEmployment: Int = 0,
        // the account fields another version of the backend sends
        val account: String? = "",
        val deptName: String? = "",
        val detailPath: String? = "",
        val openId: String? = "",
        val organizationId: Int = 0,
        val organizationLevel: String? = "",
        val organizationName: String? = "",
        val organizationType: String? = "",
        val photo: String? = "",
        val realName: String? = "",
        val roleId: Int = 0,
        val userCaCompany: String? = "",
        val userCaProvince: String? = "",
        val userId: Int = 0,
        val userName: String? = "",
        val userTel: String? = ""
    ) : Serializable {
        val integralRankResource: Int
            // Maps integralRank 5 to 2 onto badge drawables. Any other value, including 1, 0 and
            // null, gives -1, which is not a drawable id, so callers need to test for it before
            // showing an image.
            @DrawableRes get() = when (integralRank) {
                5 -> R.drawable.rank_diamond
                4 -> R.drawable.rank_platinum
                3 -> R.drawable.rank_gold
                2 -> R.drawable.rank_bronze
                else -> -1
            }

        // Uses the same levels as integralRankResource, as text labels. Any other rank gives null.
        val integralRankStr: String?
            get() = when (integralRank) {
                5 -> "钻石级"
                4 -> "铂金级"
                3 -> "黄金级"
                2 -> "白银级"
                else -> null
            }

        /** 预约开始时间和结束时间，index=0为开始时间，index=1为结束时间 */
        fun getReservationTime(): List<String> {
            // Splits a "start-end" string on "-", so "09:30-18:00" gives ["09:30", "18:00"]. Null,
            // an empty string (which splits into one element) or a value with extra dashes falls
            // back to the default.
            reservationTimeConfiguration?.split("-")?.let {
                if (it.size == 2) {
                    return it
                }
            }
            // 默认8点到17点
            return listOf("08:00", "17:00")
        }


        /** 服务时段，index=0为开始时间，index=1为结束时间 */
        fun getVideoChatTime(): List<String> {
            // Follows the same split-and-fallback rule as getReservationTime, applied to
            // consultTimeConfiguration.
            consultTimeConfiguration?.split("-")?.let {
                if (it.size == 2) {
                    return it
                }
            }
            // 默认9点到21点
            return listOf("09:00", "21:00")
        }

        fun getReservationState(): Boolean {
            // Only exactly 1 counts as on. Null, 0 and every other value read as off.
            return reservationSwitch == 1
        }

        fun getVideoChatState(): Boolean {
            // Only exactly 1 counts as on, as with the reservation switch.
            return videoConsultSwitch == 1
        }

        fun getSatisfactionString(): String {
            // Takes satisfaction as a fraction: "0.95" gives 95.0 and prints "95". The default
            // "1", like a null value, gives "100". A non-numeric string makes toFloat throw
            // NumberFormatException.
            val satisfactionFloat = ((satisfaction?.toFloat() ?: 1f) * 100)
            // Locale.CHINA keeps the output independent of the device locale, and %.0f rounds, so
            // 0.987 gives 98.7 and prints "99".
            return String.format(Locale.CHINA, "%.0f", satisfactionFloat)
        }
    }
}

/**
 * The result is nullable, so callers must handle the case where no profile has been saved yet.
 */
fun user(): UserInfoBean.Data? =
    SpHelper.getInstance("user").getString("user").fromJson(UserInfoBean.Data::class.java)

fun UserInfoBean.Data.save() {
  // Replaces the whole stored profile. To persist a change to a var field such as satisfaction,
  // set the field and then call save().
  SpHelper.getInstance("user").put("user", toJson())
}

fun cleanUser() {
  // clear() removes every key in the "user" store, not only "user".
  SpHelper.getInstance("user").clear()
  // The push alias lives in the default store, which clearing the "user" store does not touch, so
  // it is reset here separately.
  SpHelper.getInstance().put("jpush_alia", "")
}
