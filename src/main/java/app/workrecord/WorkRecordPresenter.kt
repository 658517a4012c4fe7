/*
 * Pages through work records filtered by village code and task id, and deletes one record by id,
 * reporting each result to WorkRecordView. Records are parsed into ServiceBean, the same bean type
 * that the service list uses. Loading and deletion share one base path: the delete appends the id
 * to it and sends an empty JSON body.
 */
package app.workrecord

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.ServiceBean
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class WorkRecordPresenter: BasePresenter<WorkRecordView>() {

    fun loadRecords(page: Int, villageCode: String, taskId: String) {
        val params = HttpParams()
        params.put("currentPage", page)
        // The page size is fixed at 10.
        params.put("pageSize", 10)
        val userId = App.user?.id
        // With no logged-in user, this sends the text "null".
        params.put("userId", userId.toString())
        params.put("taskId", taskId)
        params.put("villageCode", villageCode)
        val observable = RxRequests.get(
            "https://service.example/api/workrecord/v2/",
            params,
            ApiConfig.buildHeaders(),
            ServiceBean::class.java
        )
        observable.subscribeResponse(this) { response ->
            view.onRecordLoaded(response)
        }
    }

    fun deleteRecord(id: String) {
        val url = "https://service.example/api/workrecord/v2/%s".format(id)
        val body = LinkedHashMap<String, Any>().toJson()
        val observable = RxRequests.deleteJson(
            url,
            body,
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        )
        // The view gets back the requested id rather than anything taken from the response.
        observable.subscribeResponse(this) { response ->
            view.onRecordDeleted(id)
        }
    }
}
