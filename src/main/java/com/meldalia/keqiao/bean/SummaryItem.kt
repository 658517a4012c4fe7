/*
 * Holds one summary record whose fields all have defaults, so it can be built with no arguments,
 * and implements Serializable.
 */
package com.meldalia.keqiao.bean

import app.network.extractNumbers
import java.io.Serializable

data class SummaryItem(
    val content: String = "",
    val employmentRecordIds: String = "",
    val erid: String = "",
    val id: Int = 0,
    val lastModifiedTime: String = "",
    val lawyerId: Int = 0,
    val releaseTime: String = "",
    val selfAssessment: String = "",
    val selfAssessmentBasis: String = "",
    val title: String = ""
) : Serializable {
    /**
     * Has no backing field, so extractNumbers reruns on employmentRecordIds at every read, and the
     * value is left out of equals and serialization.
     */
    val employmentIds: String
        get() = extractNumbers(employmentRecordIds)
}
