package summary

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.Summary

class AnnualSummaryPresenter : BasePresenter<AnnualSummaryView>() {

    /**
     * Requests one page of 10 summaries of the current lawyer; page is sent as currentPage.
     */
    fun loadPage(page: Int) {
        val params = HttpParams()
        // With no user logged in, lawyerId is sent as the text "null".
        params.put("lawyerId", App.user?.id.toString())
        // page is sent unchanged, so the caller's numbering reaches the server as is.
        params.put("currentPage", page)
        params.put("pageSize", 10)
        RxRequests.get(
            "https://api.service.example/api/summary/page",
            params,
            ApiConfig.buildHeaders(),
            Summary::class.java
        ).subscribeResponse(this) {
            view.showSummary(it)
        }
    }
}
