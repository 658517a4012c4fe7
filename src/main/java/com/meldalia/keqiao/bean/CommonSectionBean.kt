/*
 * Wraps either a section header or an item for a sectioned list.
 */
package com.meldalia.keqiao.bean

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

data class CommonSectionBean<T>(
        override val isHeader: Boolean,
        val data: Any
) : SectionEntity, Serializable {
    val header = if (isHeader && data is String) data else null
    /**
     * The cast to T is unchecked, so data of the wrong type only fails where section is used.
     */
    @Suppress("UNCHECKED_CAST")
    val section = if (isHeader) null else (data as T)
}
