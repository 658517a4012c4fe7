/*
 * Flattens an IntegralRule into one sectioned list of header and item entries.
 */
package com.meldalia.keqiao.bean

fun IntegralRule.toSelectionData(): MutableList<CommonSectionBean<Page.Record>> {
    val selectionData = mutableListOf<CommonSectionBean<Page.Record>>()
    this.data.forEach {
        // Each mode header (true) precedes its records (false), so groups of 2 and 3 records give
        // 7 entries.
        selectionData.add(CommonSectionBean(true, data = it.mode))
        it.describes.forEach { item ->
            selectionData.add(CommonSectionBean(false, data = item))
        }
    }
    return selectionData
}
