/*
 * Models a server response holding a task list with its scores and comments, and turns each task
 * into rows for a multi-type list adapter. TaskBean chooses its rows by taskDate: for 1 it uses
 * the server's monthly rows, and for 0 or any other value it builds one MonthListBO from its own
 * counts. MonthListBO gives the left and center texts and a status color from its own taskDate and
 * status. isEmployed, isAnnualItem and canModified are mutable flags set after construction, and
 * isAnnualItem also decides itemType.
 */
package com.meldalia.keqiao.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.meldalia.lawyermanager.bean.NewResponseBean
import java.io.Serializable

/**
 * Fills code, message and success for NewResponseBean; the task data sits in data.
 */
data class TaskDetailListBean(
    override val code: String = "",
    val data: TaskList? = null,
    val empty: Boolean? = false,
    override val message: String = "",
    override val success: Boolean? = false
) : NewResponseBean {

    data class TaskList(
        val isSelfEvaluation: Boolean = false,//是否可以自评
        val totalScore: Int = 0,
        val commentLevel: String? = "",
        val commentSummary: String? = "",
        val taskApiListVOS: MutableList<TaskBean>? = mutableListOf(),
    ) : Serializable

    data class TaskBean(
        val id: String = "",
        val completeNum: String? = "",//完成次数
        val completeStatus: String? = "",
        val monthListBOList: List<MonthListBO>? = emptyList<MonthListBO>(),
        val rate: String? = "",//完成比例
        val taskDescription: String? = "",
        val taskDate: Int = 0,
        val status: Int? = null,//  0正常 1提前 2未完成
        val workContent: String? = "",
        var commentScore: Int? = null,//评分
        val uploaded: Boolean = false,//是否上传过文件
        val type: Int = 0,//0:自定义任务 1：每日任务
    ) : Serializable, MultiItemEntity {
        /**
         * These flags are outside the constructor, so equals, hashCode and toString ignore them,
         * and copy() resets them to false.
         */
        var isEmployed = false//用户是否从业
        var isAnnualItem = false//是否是年任务
        var canModified = false//是否可以修改
        /**
         * Example: taskDate 0 gives one row with the count, completeStatus and status and taskDate
         * 0; taskDate 1 returns the server list as is, possibly null; taskDate 5 gives one row
         * with only the count and taskDate 2.
         */
        fun getProperList(): List<MonthListBO>?{
            return when(taskDate){
                0 -> {
                    getYearList()
                }
                1 -> {
                    monthListBOList
                }
                else -> {
                    getOtherList()
                }
            }
        }

        private fun getOtherList(): MutableList<MonthListBO>?{
            return mutableListOf<MonthListBO>().apply {
                // status stays at its default 0 here, so the row gets the color for 0.
                add(MonthListBO(completeNum = completeNum,taskDate = 2))
            }
        }
        private fun getYearList(): MutableList<MonthListBO>?{
            return mutableListOf<MonthListBO>().apply {
                add(MonthListBO(completeNum = completeNum,completeStatus = completeStatus,status = status,taskDate = 0))
            }
        }

        data class MonthListBO(
            val completeNum: String? = "",//完成次数
            val completeStatus: String? = "",
            val status: Int? = 0,//状态  0正常 1提前 2未完成
            val month: Int? = 0,
            val taskDate:Int? = 1
        ) : Serializable{
            // 获取左边文字
            fun getTextLeft():String{
                // Only taskDate 1 shows the month on the left and the count in the center; any
                // other taskDate, including null, puts the count on the left and leaves the center
                // empty.
                return if (taskDate == 1){
                    "${month}月"
                }else{
                    "已完成次数：${completeNum}次"
                }
            }
            //获取中间文字
            fun getTextCenter():String{
                return if (taskDate == 1){
                    "${completeNum}"
                }else{
                    ""
                }
            }
            //获取右边状态颜色
            fun getCompleteStatusColorRes():String{
                // A null or unknown status gets the same color as 0.
                return  when (status) {
                    0 -> {
                        "#4B51DC"
                    }
                    1 -> {
                        "#fb655d"
                    }
                    2 -> {
                        "#FE9E02"
                    }
                    else -> {
                        "#4B51DC"
                    }
                }
            }
        }
        val isUncompleted: Boolean get() = status == 2
        /**
         * Shown only for custom tasks (type 0) that are uncompleted or have taskDate 2.
         */
        val isShowUpload: Boolean get() = type == 0 && (isUncompleted || taskDate ==2)
        val isCustomType: Boolean get() = type == 0 //type 0:自定义任务 1：每日任务
        override val itemType: Int get() {
            // Example: type 0, taskDate 2 and isAnnualItem true give view type 1, and every other
            // case gives 0, so isAnnualItem must be set before the adapter reads itemType.
            return if (type == 0 && taskDate == 2 && isAnnualItem) {
                1
            } else {
                0
            }
        }
    }
}
