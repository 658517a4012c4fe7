/*
 * Turns a city list into header-led sections, and stores or reads the list as JSON under one
 * preferences key.
 */
@file:JvmName("CityBeansKt")

package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.utils.fromJson
import com.meldalia.lawyermanager.utils.toJson

import me.leon.devsuit.android.SpHelper

private const val AREAS = "areas"

// Opened cities (status 1) first, each status group preceded by a header
fun CityBeans.toCityData(): List<CommonSectionBean<CityBeans.Data>> = data.sortedWith { first, second ->
    compareValues(second.status, first.status)
}
    .groupBy { it.status }
    .flatMap {
        // Each status group gives one header and then its cities, so statuses 0,1,0 yield open
        // header, city, pending header, city, city; any status other than 1 is labelled pending.
        mutableListOf(
            CommonSectionBean(isHeader = true, data = if (it.key == 1) "已开通城市" else "待开通城市"),
            *it.value.map { data -> CommonSectionBean<CityBeans.Data>(isHeader = false, data) }.toTypedArray()
        )
    }

fun areas(): CityBeans? = SpHelper.getInstance(AREAS).getString(AREAS).fromJson(CityBeans::class.java)
/**
 * Clears the whole areas store, not just the one key.
 */
fun cleanArea() {
    SpHelper.getInstance(AREAS).clear()
}
fun CityBeans.saveCity() {
    SpHelper.getInstance(AREAS).put(AREAS, toJson())
}
