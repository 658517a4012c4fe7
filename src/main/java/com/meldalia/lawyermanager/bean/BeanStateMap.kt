/*
 * Fixed lookup tables mapping string status codes to Chinese display labels for reservations,
 * work-circle shares and feedback fields.
 */
package com.meldalia.lawyermanager.bean

import android.util.ArrayMap

object BeanStateMap {

    /**
     * 预约状态 Map<state,value>
     */
    val reservationState = ArrayMap<String,String>(4).apply {
        put("0","预约中")
        put("1","预约成功")
        put("2","已完成")
        put("3","已拒绝")
        put("4","已撤销")
        put("5","已过时")
    }

    /**
     * 工作圈分享状态 1:已通过 2:未通过 3:待审核
     */
    val shareState = ArrayMap<String,String>(4).apply {
        put("1","已通过")
        put("2","未通过")
        put("3","待审核")
    }

    /**
     * 反馈意见-是否采纳
     */
     val adoption = ArrayMap<String,String>(4).apply {
        put("0","采纳")
        put("1","部分采纳")
        put("2","不采纳")
    }

    /**
     * 反馈意见-满意度
     */
    val satisfaction = ArrayMap<String,String>(4).apply {
        put("0","满意")
        put("1","一般")
        put("2","不满意")
    }

    /**
     * 反馈意见-是否为法律问题
     */
    val lawQuestion = ArrayMap<String,String>(4).apply {
        // Code "0" maps to null, so looking it up gives the same result as an unknown code.
        put("0",null)
        put("1","非法律问题")
    }
}
