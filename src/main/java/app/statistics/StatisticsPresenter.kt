/*
 * Fetches the data behind the statistics screen: the area list, plus ten-row pages of judicial
 * offices and of legal advisers, each passed to the matching StatisticsView callback. Areas are
 * also stored with saveCity before the view is told about them. Office and adviser queries use a
 * fixed province code and filter by county, and office queries also send the city code.
 */
package app.statistics

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.JudicatureOffice
import com.meldalia.keqiao.bean.LegalAdviser
import com.meldalia.keqiao.bean.saveCity

class StatisticsPresenter: BasePresenter<StatisticsView>() {

    /**
     * parentId, areaType and status are sent to the server unchanged, and the lawyer id is added
     * from the current user.
     */
    fun loadAreas(parentId: String, areaType: String, status: Int) {
        val params = HttpParams()
        params.put("parentId", parentId)
        params.put("areaType", areaType)
        params.put("status", status)
        params.put("lawyerId", App.user?.id.toString())
        val api = RxRequests.get(
            "https://api.service.example/api/area/list",
            params,
            ApiConfig.buildHeaders(),
            CityBeans::class.java
        )
        // saveCity runs first, so the stored areas are already updated when onAreasLoaded runs.
        api.subscribeResponse(this) {
            it.saveCity()
            view.onAreasLoaded(it)
        }
    }

    fun loadOffices(currentPage: Int, cityCode: String, countyCode: String) {
        val params = HttpParams()
        params.put("provinceCode", "33")
        params.put("cityCode", cityCode)
        params.put("countyCode", countyCode)
        params.put("currentPage", currentPage.toString())
        params.put("pageSize", 10)
        val api = RxRequests.get(
            "https://api.service.example/api/statistics/depts",
            params,
            ApiConfig.buildHeaders(),
            JudicatureOffice::class.java
        )
        api.subscribeResponse(this) {
            view.onOfficesLoaded(it)
        }
    }

    fun loadAdvisers(currentPage: Int, cityCode: String, countyCode: String) {
        val params = HttpParams()
        params.put("provinceCode", "33")
        params.put("countyCode", countyCode)
        params.put("currentPage", currentPage.toString())
        params.put("pageSize", 10)
        val api = RxRequests.get(
            "https://api.service.example/api/statistics/lawyers",
            params,
            ApiConfig.buildHeaders(),
            LegalAdviser::class.java
        )
        api.subscribeResponse(this) {
            view.onAdvisersLoaded(it)
        }
    }
}
