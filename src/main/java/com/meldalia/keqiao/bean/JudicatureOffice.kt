package com.meldalia.keqiao.bean

import com.meldalia.lawyermanager.bean.NewResponseBean
import java.io.Serializable

/**
 * 司法所
 */
data class JudicatureOffice(
    override val code: String = "",
    val currentPage: Int = 0,
    val data: MutableList<Data> = mutableListOf(),
    val empty: Boolean = false,
    override val message: String = "",
    val pageSize: Int = 0,
    override val success: Boolean = false,
    val totalCount: Int = 0,
    val totalPages: Int = 0
) : NewResponseBean {

    /**
     * 司法所数据data
     *
     * @property deptName 司法所
     * @property id 司法所id
     * @property lawyerCount 律师人数
     * @property monthVisitCount 当月服务人数
     * @property visitCount 服务人数
     */
    data class Data(
        val deptName: String = "",
        val id: Int = 0,
        val lawyerCount: Int = 0,
        val monthVisitCount: Int = 0,
        val visitCount: Int = 0
    ) : Serializable
}
