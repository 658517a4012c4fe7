/*
 * Models a response listing villages per year and offers lookups by year; years are compared and
 * returned as text, so a null year reads "null".
 */
package com.meldalia.keqiao.bean

import com.google.gson.annotations.SerializedName
import com.meldalia.lawyermanager.bean.NewResponseBean

data class TaskListByYear(
    override val code: String = "",
    val data: List<AnnualAreas>? = emptyList(),
    override val message: String = "",
    override val success: Boolean? = false,
) : NewResponseBean {

    /**
     * Takes the first entry whose year text matches; null data, no match or a null area list gives
     * an empty list.
     */
    fun villageNamesOfYear(year: String): List<String> {
        return data?.find { annualData ->
            annualData.year.toString() == year
        }?.areaInfo?.map { it.villageName } ?: emptyList()
    }

    /**
     * Keeps data order, including any duplicate years.
     */
    fun years(): Array<String> {
        return data?.map {
            it.year.toString()
        }?.toTypedArray() ?: emptyArray()
    }

    data class AnnualAreas(
        @SerializedName("areaForApiVO") val areaInfo: List<AreaInfo>? = ArrayList(),
        val year: Int? = 0,
    ) {
        data class AreaInfo(
            val villageCode: String = "",
            val villageName: String = "",
            val status: Int = 0,
        ) {
            fun isEmployed() = status == 1
        }
    }
}
