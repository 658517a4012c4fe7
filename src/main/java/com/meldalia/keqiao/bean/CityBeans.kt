/*
 * City list response in which each entry carries area ids, a name and an open status, and is
 * Serializable.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

import java.io.Serializable

data class CityBeans(
    override val code: String = "",
    val data: List<Data> = arrayListOf(),
    override val message: String = "",
    override val success: Boolean = false
) : NewResponseBean {

    data class Data(
        var areaId: String = "",
        val areaName: String = "",
        val areaType: Int = 0,
        var parentId: String = "",
        var status: Int = 0 //0、待开通城市，1、已开通城市
    ) : Serializable {
        /**
         * Only status 1 counts as open; 0 and any other value read as not open.
         */
        fun isOpen(): Boolean {
            return status == 1
        }
    }
}
