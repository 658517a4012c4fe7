package com.meldalia.lawyermanager.bean

import com.meldalia.lawyermanager.utils.fromJson
import com.meldalia.lawyermanager.utils.toJson
import me.leon.devsuit.android.SpHelper

data class UserInfoBean(
  val `data`: Data,
  val flag: Boolean,
) {

  data class Data(
    val account: String,
    val deptName: String,
    val detailPath: String,
    val openId: String,
    val organizationId: Int,
    val organizationLevel: String,
    val organizationName: String,
    val organizationType: String,
    val photo: String,
    val realName: String,
    val roleId: Int,
    val userCaCompany: String,
    val userCaProvince: String,
    val userId: Int,
    val userName: String,
    val userTel: String,
  )
}

/**
 * Reads the "user" preference file, key "user", and parses it back into Data; pairs with save(),
 * which writes the same key.
 */
fun user() = SpHelper.getInstance("user").getString("user").fromJson<UserInfoBean.Data>()

/**
 * Stores this object as JSON under the key that user() reads, replacing any earlier value.
 */
fun UserInfoBean.Data.save() {
  SpHelper.getInstance("user").put("user", toJson())
}

/**
 * Clears the whole "user" file and blanks "jpush_alia" in the default preferences, so both must be
 * reset together on logout.
 */
fun cleanUser() {
  SpHelper.getInstance("user").clear()
  SpHelper.getInstance().put("jpush_alia", "")
}
