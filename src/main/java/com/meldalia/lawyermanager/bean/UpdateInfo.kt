/*
 * Holds an update response whose Data payload comes from the JSON key "data".
 */
package com.meldalia.lawyermanager.bean

import com.google.gson.annotations.SerializedName

data class UpdateInfo(
    val code: Int? = 0,
    @SerializedName(value = "data")
    val data: Data? = Data(),
    val msg: String? = ""
)
