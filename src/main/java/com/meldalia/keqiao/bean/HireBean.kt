/*
 * Carries hire labels grouped by year, with the response code, message and success flag;
 * toHireSectionBean flattens it into list rows.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

import java.io.Serializable

data class HireBean(
        override val code: String = "",
        val data: List<YearHires>? = emptyList(),
        override val success: Boolean?,
        override val message: String
) : Serializable, NewResponseBean {
    /**
     * value is turned into the header text for its group.
     */
    data class YearHires(
            val label: List<Label>? = emptyList(),
            val value: Int? = 0
    ) : Serializable
}
