/*
 * Mutable data holder for one user record. Every property has a default, so an instance can be
 * built with no arguments and filled in field by field later.
 */
package com.meldalia.lawyermanager.bean

/**
 * The Any? fields take a value of any type, so reading them needs a cast. The Int and Long fields
 * start at zero rather than null. Because this is a data class, the generated equals and toString
 * cover every field, password included.
 */
data class TChatUserBean(
    var areaName: String? = null,
    var cityId: String? = null,
    var countryId: String? = null,
    var countyName: String? = null,
    var createDate: String? = null,
    var delFlag: Int = 0,
    var id: String? = null,
    var isOnline: Int = 0,
    var isUse: Int = 0,
    var latLng: String? = null,
    var logId: Int = 0,
    var maintainer: Int = 0,
    var maintainerName: Any? = null,
    var onlineTime: Any? = null,
    var operator: Int = 0,
    var operatorName: Any? = null,
    var password: String? = null,
    var phone: String? = null,
    var provinceId: String? = null,
    var realName: String? = null,
    var roomId: String? = null,
    var startTime: Long = 0L,
    var totalTime: Long = 0L,
    var updateDate: String? = null,
    var userName: String? = null,
    var videoResolution: String? = null
)
