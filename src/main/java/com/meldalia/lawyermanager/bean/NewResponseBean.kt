/*
 * Common response shape: a code, a message and a nullable success flag.
 */
package com.meldalia.lawyermanager.bean

import java.io.Serializable

interface NewResponseBean:Serializable {
    val code: String
    val message: String
    val success: Boolean?
}
