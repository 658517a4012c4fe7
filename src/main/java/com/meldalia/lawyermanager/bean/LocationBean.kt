/*
 * Pairs a nullable name with CityBean entries; getPickerViewText returns that name.
 */
package com.meldalia.lawyermanager.bean

import r2.a_2

data class LocationBean(var name: String? = null, val city: List<CityBean>) : a_2 {
    override fun getPickerViewText(): String? = name
}
