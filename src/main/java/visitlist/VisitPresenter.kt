/*
 * Loads one page of visits with a fixed page size of 10 and delivers the parsed VisitBean to the
 * view's showVisits.
 */
package visitlist

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.bean.VisitBean

class VisitPresenter : BasePresenter<VisitView>() {

    fun loadVisits(currentPage:Int, judicialOfficeId:Int, lawyerId:Int){

        val params = HttpParams()
        params.put("currentPage", currentPage)
        params.put("pageSize", 10)
        params.put("lawyerId", lawyerId)
        // -1 means no office filter, so the parameter is left out; lawyerId is sent even when it
        // is -1.
        if (judicialOfficeId != -1) {
            params.put("judicialOfficeId", judicialOfficeId)
        }

        RxRequests.get("https://api.app.example/api/statistics/visit/page", params, ApiConfig.buildHeaders(), VisitBean::class.java).subscribeResponse(this) { res ->
            view.showVisits(res)
        }
    }
}
