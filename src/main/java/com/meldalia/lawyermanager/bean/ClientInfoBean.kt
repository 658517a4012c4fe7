/*
 * Holds one client's details in mutable, nullable fields, and derives the first space-separated
 * word of the address.
 */
package com.meldalia.lawyermanager.bean

import android.text.TextUtils

data class ClientInfoBean(
    var clientVersionName: String? = null,
    var province: String? = null,
    var clientVersion: String? = null,
    var areaName: String? = null,
    var lawyerId: Int = 0,
    var roomId: String? = null,
    var passWord: String? = null,
    var loginName: String? = null,
    var country: String? = null,
    var city: String? = null,
    var address: String? = null,
    var clientTypeName: String? = null,
    var clientType: String? = null,
    var clientNo: String? = null
) {
    /**
     * Returns an empty string when address is null or empty; otherwise it returns the text before
     * the first single space, so "12 Main" gives "12".
     */
    fun getAddressFirstPart(): String {
        return if (TextUtils.isEmpty(address)) {
            ""
        } else {
            (address!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray())[0]
        }
    }
}
