/*
 * Exception that carries an optional message, kept in msg.
 */
package com.meldalia.lawyermanager.utils

class BadRespException(val msg: String?) : Exception(msg)
