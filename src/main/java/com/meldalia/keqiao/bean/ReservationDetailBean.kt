/*
 * Wraps a single reservation from a response whose JSON "data" field is mapped to reservation,
 * with success nullable and required at construction.
 */
package com.meldalia.keqiao.bean

import com.google.gson.annotations.SerializedName
import com.meldalia.lawyermanager.bean.NewResponseBean
import com.meldalia.lawyermanager.bean.ReservationItem

data class ReservationDetailBean(
    override val code: String = "",
    override val message: String = "",
    @SerializedName("data")
    val reservation: ReservationItem = ReservationItem(),
    override val success: Boolean?,
) : NewResponseBean
