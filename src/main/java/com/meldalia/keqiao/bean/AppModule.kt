/*
 * Home screen module model: a server-shaped response holding work and other module lists, plus
 * fixed local module lists that pair labels with drawable icons.
 */
package com.meldalia.keqiao.bean

import com.meldalia.keqiao.R

data class AppModule(
    val code: String = "",
    val data: Data = Data(),
    val message: String = "",
    val success: Boolean = false
) {



    data class Data(
        var otherModule: List<Module> = emptyList<Module>().toMutableList(),
        var workModule: List<Module> = emptyList<Module>().toMutableList()
    ) {
        /**
         * unReadNum is the only var, so unread badges can change in place; icon holds a drawable
         * resource id, 0 when unset.
         */
        data class Module(
            val description: String = "",
            val label: String = "",
            val icon: Int = 0,
            val value: String = "",
            var unReadNum: Int = 0
        )
    }

    /**
     * Declared in the class body, so these lists are left out of equals, hashCode, copy and
     * toString.
     */
    val works = listOf(
        Data.Module(label = "任务清单", icon = R.drawable.ic_0),
        Data.Module(label = "E服务", icon = R.drawable.ic_4),
        Data.Module(label = "我的工具", icon = R.drawable.ic_1),
        Data.Module(label = "我的发布", icon = R.drawable.ic_2),
    )
    val others = listOf(
        Data.Module(label = "我的积分", icon = R.drawable.ic_3),
        Data.Module(label = "聘用记录", icon = R.drawable.ic_5),
        Data.Module(label = "关于我们", icon = R.drawable.ic_6),
    )
}
