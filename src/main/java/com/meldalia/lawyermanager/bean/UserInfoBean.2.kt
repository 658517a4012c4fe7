package com.meldalia.lawyermanager.bean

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
