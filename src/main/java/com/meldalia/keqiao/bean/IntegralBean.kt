/*
 * Models a NewResponseBean reply whose Data carries integral totals and ranks; Data turns
 * integralRank into a display label, and the companion holds fixed category label strings.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

import java.io.Serializable

data class IntegralBean(
    override val code: String = "",
    val data: Data = Data(),
    override val message: String = "",
    override val success: Boolean = false
) : Serializable, NewResponseBean {

    /**
     * Every field has a default, so Data() needs no arguments; rank alone may be null.
     */
    data class Data(
        val integralRank: Int = 0,
        val page: Page = Page(),
        val rank: Int? = 0,
        val add: Int = 0,
        val totalIntegral: Int = 0,
        val integralByYear: Int = 0,
        val totalRank: Int = 0
    ) : Serializable {
        /**
         * Recomputed on each read: only 2 through 5 get tier labels, so the default 0, or 1, or 6,
         * all fall to the else label.
         */
        val integralRankStr: String
            get() = when (this.integralRank) {
                2 -> "白银级"
                3 -> "黄金级"
                4 -> "铂金级"
                5 -> "钻石级"
                else -> "未上榜"
            }
    }

    companion object {
        const val INTEGRAL_VOICE = "咨询"
        const val INTEGRAL_PUBLISH = "信息发布"
        const val INTEGRAL_EVALUATE = "视频咨询质量"
        const val INTEGRAL_TIJIAN = "法律体检"
        const val INTEGRAL_FZXC = "法制宣传"
        const val INTEGRAL_ZONGJIE = "典型案例总结"
        const val INTEGRAL_ZOUFANG = "每月走访情况"
        const val INTEGRAL_MINYUE = "修订村规民约"
        const val INTEGRAL_JIUFEN = "调解纠纷"
        const val INTEGRAL_YYZL = "预约质量"
        const val INTEGRAL_DAIBAN = "法律援助代办"
        const val INTEGRAL_LYZX = "留言咨询质量"
        const val INTEGRAL_LOGIN = "登录"
    }

}
