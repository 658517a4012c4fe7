/*
 * Holds one lawyer's community-service label as read by Gson, with nullable fields defaulted, and
 * derives strings and ordering from them.
 */
package com.meldalia.keqiao.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 服务社区标签状态
 */
data class Label(
    val begintime: String? = "",
    val certificate: Any? = Any(),
    val dept: String? = "",
    val employmentMode: Int? = 0,
    val endtime: String? = "",
    val estimateKh: String? = "",
    val estimateZt: String? = "",
    val id: Int? = 0,
    val lawyerId: Int? = 0,
    val remarkKh: String? = "",
    val remarkZt: String? = "",
    @SerializedName("hasBeenChoosed")
    val summaryStatus: Int = 0, // 0未总结，1已总结
    val servingTheCommunity: String? = "", // 服务社区
    val servingTheCommunityNames: String? = "", // 服务社区名称
    val status: Int? = 0,
    var state: Boolean = false,
    var canSubmit: Boolean = true
) : Serializable, Comparable<Label> {

    /**
     * Subtraction orders by summary status, so 0 minus 1 gives -1 and unsummarized labels sort
     * before summarized ones.
     */
    override fun compareTo(other: Label) = summaryStatus - other.summaryStatus //小的在前

    /**
     * For id 5, dept "A" and community "B" this yields "5-AB"; a null id prints as "null".
     */
    val params: String
        get() = "$id-$servingIds"

    /**
     * Null parts become empty text, and both are joined with no separator.
     */
    val servingIds
        get() = "${dept ?: ""}${servingTheCommunity ?: ""}"

    //社区拼接串
    val employerHint
        get() =
            servingTheCommunityNames?.replace(",", "\n") ?: "未知"

    //是否已经总结
    val hasSummarized
        get() = summaryStatus == 1
}
