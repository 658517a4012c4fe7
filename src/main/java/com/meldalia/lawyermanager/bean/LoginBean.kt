/*
 * Pairs a result code and message with an optional TChatUserBean, all defaulting to zero or null.
 */
package com.meldalia.lawyermanager.bean

data class LoginBean(
    var code: Int = 0,
    var tChatUser: TChatUserBean? = null,
    var msg: String? = null
)
