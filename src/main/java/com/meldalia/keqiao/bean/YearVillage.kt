package com.meldalia.keqiao.bean

data class YearVillage(
    val code: String? = "",
    val data: List<Data>? = emptyList(),
    val message: String? = "",
    val success: Boolean? = false
) {
    data class Data(
        val areaForApiVO: List<AreaForApiVO>? = ArrayList(),
        val year: Int? = 0
    ) {
        data class AreaForApiVO(
            val villageCode: String="",
            val villageName: String=""
        )
    }
}
