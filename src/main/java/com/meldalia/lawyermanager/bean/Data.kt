/*
 * Carries a nullable list of update content lines and a nullable update type, defaulting to empty
 * and 0.
 */
package com.meldalia.lawyermanager.bean

import kotlin.collections.emptyList

data class Data(val updateContent: List<String>? = emptyList(), val updateType: Int? = 0)
