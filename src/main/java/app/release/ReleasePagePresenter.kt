/*
 * Requests one ten-row page of the current lawyer's own releases, adding status filters only when
 * they are set, and passes the decoded VisitBean to the view's onVisitsLoaded.
 */
package app.release

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.VisitBean

class ReleasePagePresenter: BasePresenter<VisitView>() {

    fun loadReleasePage(page: Int, checkStatus: Int, status: Int, type: Int) {
        val params = HttpParams()
        params.put("lawyerId", App.user?.id.toString())
        // A checkStatus of -1 means no check-status filter, and any other value is sent.
        if (checkStatus != -1) {
            params.put("checkStatus", checkStatus)
        }
        // The parameter that carries status depends on type: type 2 sends caseDisplayStatus unless
        // status is 0, and type 1 sends publicStatus unless it is -1. Other types send neither, so
        // type 1 with status 0 sends publicStatus=0.
        if (type == 2 && status != 0) { params.put("caseDisplayStatus", status) }
        if (type == 1 && status != -1) { params.put("publicStatus", status) }
        params.put("type", type)
        params.put("currentPage", page)
        params.put("pageSize", 10)
        val api = RxRequests.get("https://api.service.example/api/own/release/page",
            params, ApiConfig.buildHeaders(), VisitBean::class.java)
        api.subscribeResponse(this) {
            view.onVisitsLoaded(it)
        }
    }

}
