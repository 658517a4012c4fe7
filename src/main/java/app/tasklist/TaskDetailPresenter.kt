/*
 * Sends the year, village code and current user id as lawyerId, with shared API headers, to the
 * checklist endpoint, and passes the parsed TaskDetailListBean to the attached view's
 * showTaskDetailList.
 */
package app.tasklist

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.TaskDetailListBean

class TaskDetailPresenter : BasePresenter<TaskDetailView>() {

    fun loadTaskDetails(year: String, villageCode: String) {
        val params = HttpParams()
        params.put("year", year)
        params.put("villageCode", villageCode)
        // With no signed-in user the id is null and is sent as the text "null".
        params.put("lawyerId", App.user?.id.toString())
        val rxGet = RxRequests.get(
            "https://api.service.example/api/tasklist/v2/checklist",
            params,
            ApiConfig.buildHeaders(),
            TaskDetailListBean::class.java
        )
        rxGet.subscribeResponse(this) {
            view.showTaskDetailList(it)
        }
    }

}
