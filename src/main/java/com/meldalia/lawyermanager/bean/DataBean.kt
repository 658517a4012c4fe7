/*
 * Carries one integer online flag, which is zero unless set, for the heartbeat response.
 */
package com.meldalia.lawyermanager.bean

data class DataBean(
    var isOnline: Int = 0
)
