/*
 * Groups portrait, name and id fields with a type code; every field has a default, so any may be
 * omitted.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

data class MsgExtra(
    val userHeadPortrait: String? = null,
    var id: Int = 0,
    val isClose: Boolean = false,
    val lawyerHeadPortrait: String? = null,
    val realName: String? = null,
    val wechatNumber: String? = "",
    val lawyerMsg: String? = "",
    val type: Int = 0,
    val contractReviewId: Int = 0,//合同审查id
    val userId: String = "",//用户id
): Serializable
