/*
 * String extensions that look a status code up in its BeanStateMap table, returning null when the
 * table has no label.
 */
@file:JvmName("BeanStateMapKt")

package com.meldalia.lawyermanager.bean

fun String.reservationState(): String? = BeanStateMap.reservationState[this]

fun String.shareState(): String? = BeanStateMap.shareState[this]


fun String.toAdoption(): String? = BeanStateMap.adoption[this]

fun String.toSatisfaction(): String? = BeanStateMap.satisfaction[this]

fun String.toLawQuestion(): String? = BeanStateMap.lawQuestion[this]
