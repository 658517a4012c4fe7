package com.meldalia.keqiao.bean

data class UnreadNumber(
    val code: String? = "",
    val `data`: String? = "",
    val message: String? = "",
    val success: Boolean? = false
)
