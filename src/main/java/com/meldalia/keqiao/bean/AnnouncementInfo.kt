/*
 * Announcement query response: a page number, an empty flag and announcement data beside the
 * overridden code, message and success fields.
 */
package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean

data class AnnouncementInfo(
    override val code: String = "",
    val currentPage: Int? = 0,
    val data: Announcement.Data? = Announcement.Data(),
    val empty: Boolean? = false,
    override val message: String = "",
    override val success: Boolean? = false
): NewResponseBean
