/*
 * Flattens yearly hire groups into header and item rows, in their original order, for a sectioned
 * list.
 */
@file:JvmName("HireBeanKt")

package com.meldalia.keqiao.bean

fun HireBean.toHireSectionBean(): MutableList<CommonSectionBean<Label>> {
    val list = mutableListOf<CommonSectionBean<Label>>()
    data?.forEach { yearHire ->
        val year = yearHire.value.toString()
        // For example, a value of 2020 with two labels adds one "2020" header row and then two
        // item rows; a null value gives the header text "null".
        list += CommonSectionBean<Label>(true, year)
        yearHire.label?.forEach {
            list += CommonSectionBean(false, it)
        }
    }
    return list
}
