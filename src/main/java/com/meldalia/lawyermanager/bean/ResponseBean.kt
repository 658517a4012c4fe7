/*
 * Declares the string code and message that response beans expose.
 */
package com.meldalia.lawyermanager.bean

interface ResponseBean {
    val code: String
    val message: String
}
