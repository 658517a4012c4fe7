/*
 * Plain holder for a city name and its list of area names.
 */
package com.meldalia.lawyermanager.bean

data class CityBean(
    var name: String? = null,
    var area: List<String>? = null
)
