/*
 * Fetches the signed-in user's integral areas and paged integral records with HTTP GET, and passes
 * each parsed result to the attached IntegralView. loadAreas feeds showAreas. loadIntegralInfo
 * takes a page number, a time range and an area, and feeds showIntegral.
 */
package app.integral.presenter

import app.config.ApiConfig
import app.integral.view.IntegralView
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.IntegralBean
import app.net.RxRequests

class IntegralPresenter : BasePresenter<IntegralView>() {
    fun loadAreas() {
        RxRequests.get(
            "https://api.service.example/api/my/release/integral/areas",
            HttpParams("lawyerId", "${App.user?.id}"),
            ApiConfig.buildHeaders(),
            CityBeans::class.java
        ).subscribeResponse(this) {
            view.showAreas(it.data)
        }
    }

    fun loadIntegralInfo(page: Int, beginTime: String, endTime: String, areaId: String) {
        val params = HttpParams()
        // The page size is fixed at 8, so callers choose only the page number.
        params.put("pageSize", 8)
        params.put("currentPage", page)
        params.put("beginTime", beginTime)
        params.put("endTime", endTime)
        params.put("areaId", areaId)
        // If there is no user, the string template sends the text "null" as lawyerId.
        params.put("lawyerId", "${App.user?.id}")
        RxRequests.get(
            "https://api.service.example/api/my/release/integral/info",
            params,
            ApiConfig.buildHeaders(),
            IntegralBean::class.java
        ).subscribeResponse(this) { view.showIntegral(it.data) }
    }
}
