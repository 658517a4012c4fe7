/*
 * Serializable response whose success flag, code and message implement the NewResponseBean
 * properties.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

data class BaseBean(
    override val success: Boolean? = null,
    override val code: String = "",
    override val message: String = "",
) : Serializable, NewResponseBean
