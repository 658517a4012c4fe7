/*
 * Carries a reservation-detail response. Gson fills reservation from the JSON key
 * housekeeperAppointmentModel.
 */
package com.meldalia.lawyermanager.bean

import com.google.gson.annotations.SerializedName

data class ReservationDetailBean(
    val code: Int? = 0,
    @SerializedName("housekeeperAppointmentModel")
    val reservation: ReservationItem? = null,
    val msg: String? = ""
)
