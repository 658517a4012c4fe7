/*
 * Saves a work record by posting the caller's field map, plus the current user id, as JSON to the
 * work-record base path. It then tells WorkRecordSaveView through onSaved.
 */
package app.workrecord.save

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.meldalia.keqiao.App
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class WorkRecordSavePresenter : BasePresenter<WorkRecordSaveView>() {

    fun saveRecord(params: MutableMap<String, Any>) {
        val userId = App.user?.id
        // This mutates the caller's map and replaces any existing userId. A missing user gives the
        // string "null".
        params["userId"] = userId.toString()

        val body = params.toJson()
        val observable = RxRequests.postJson(
            "https://service.example/api/workrecord/v2/",
            body,
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        )
        observable.subscribeResponse(this) { response ->
            view.onSaved()
        }
    }
}
