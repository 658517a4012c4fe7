/*
 * Sends the area, like, responsibility and paged visit or case requests behind VisitView, and
 * gives each parsed response to a matching view callback. Area results are stored with saveCity
 * before the view gets them. loadAreas passes its tag through unchanged, so one callback can fill
 * several pickers.
 */
package app.visit.mvp

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.ResponsibilityBean
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.bean.saveCity
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class VisitPresenter : BasePresenter<VisitView>() {
    fun loadAreas(parentId: String, areaType: String, tag: Int) {
        RxRequests.get(
            "https://api.service.example/api/area/list",
            HttpParams().apply {
                put("parentId", parentId)
                put("areaType", areaType)
                // Calling toString on a null id sends the text "null".
                put("lawyerId", App.user?.id.toString())
            },
            ApiConfig.buildHeaders(),
            CityBeans::class.java
        ).subscribeResponse(this) {
            it.saveCity()
            view.showCities(tag, it)
        }
    }

    /**
     * Posts a JSON body instead of query parameters. The callback passes relationId back, so the
     * view knows which item the like belongs to.
     */
    fun saveLike(relationId: Int) {
        RxRequests.postJson(
            "https://api.service.example/api/likes/save",
            mutableMapOf<String, Any>().apply {
                put("userId", App.user?.id.toString())
                // userRole is sent as 1 here and in loadVisits.
                put("userRole", 1)
                put("relationId", relationId)
            }.toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponse(this) {
            view.onLikeSaved(relationId)
        }
    }

    /**
     * Only the data list of the response reaches the view, not the whole bean.
     */
    fun loadResponsibilities(type: Int, areaId: String) {
        RxRequests.get(
            "https://api.service.example/api/responsibility/list",
            HttpParams().apply {
                put("type", type)
                put("areaId", areaId)
            },
            ApiConfig.buildHeaders(),
            ResponsibilityBean::class.java
        ).subscribeResponse(this) {
            view.showResponsibilities(it.data)
        }
    }

    fun loadVisits(
        page: Int, responsibility: String, cityCode: String, countyCode: String, type: Int
    ) {
        RxRequests.get(
            // type 1 pages visits, any other type pages cases
            if (type == 1) "https://api.service.example/api/visit/page" else "https://api.service.example/api/case/page",
            HttpParams().apply {
                put("currentPage", page)
                // Ten items per page here, unlike the eight in the integral list.
                put("pageSize", 10)
                put("cityCode", cityCode)
                put("userRole", 1)
                put("type", type)
                put("userId", App.user?.id.toString())
                // An empty countyCode or responsibility is left out of the query, so passing ""
                // drops that filter instead of sending an empty value. cityCode is always sent,
                // even when it is empty.
                if (countyCode.isNotEmpty()) put("countyCode", countyCode)
                if (responsibility.isNotEmpty()) {
                    put("responsibility", responsibility)
                }
            },
            ApiConfig.buildHeaders(),
            VisitBean::class.java
        ).subscribeResponse(this) { view.showVisits(it) }
    }
}
