package com.meldalia.keqiao.bean

//任务列表
data class TaskList(
    val code: String? = "",
    val `data`: Data? = Data(),
    val message: String? = "",
    val success: Boolean? = false
) {
    data class Data(
        val completion: Boolean? = false,
        val taskList: List<Task>? = emptyList()
    ) {
        data class Task(
            val completionNumber: Int? = 0,
            val progressRate: Int? = 0,
            val taskDate: Int? = 0,
            val taskNumber: Int? = 0,
            val workContent: String? = ""
        )
    }
}
