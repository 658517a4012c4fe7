/*
 * Fetches a page of the current user's services and deletes a single service by id, handing each
 * result to the attached ServiceView. Both methods add headers from ApiConfig.buildHeaders, send
 * the request through RxRequests, and reach the view only inside the callback given to
 * subscribeResponse.
 */
package app.service

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.ServiceBean
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class ServicePresenter : BasePresenter<ServiceView>() {

    fun loadServices(currentPage: Int) {
        val params = HttpParams()
        params.put("currentPage", currentPage)
        // The page size is fixed at 10, so callers only choose which page to load.
        params.put("pageSize", 10)
        val userId = App.user?.id
        // If no user is logged in, userId is null and toString() sends the text "null" rather than
        // leaving the parameter out.
        params.put("userId", userId.toString())

        val observable = RxRequests.get(
            "https://service.example/api/eService/v2/list",
            params,
            ApiConfig.buildHeaders(),
            ServiceBean::class.java
        )
        observable.subscribeResponse(this) { response ->
            view.onServicesLoaded(response)
        }
    }

    fun deleteService(id: String) {
        val url = "https://service.example/api/eService/v2/delete/%s".format(id)
        // The body is an empty JSON map, because the id travels only in the URL.
        val body = LinkedHashMap<String, String>().toJson()
        val observable = RxRequests.deleteJson(
            url,
            body,
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        )
        // The view gets back the id it asked to delete, not anything read from the response.
        observable.subscribeResponse(this) { response ->
            view.onServiceDeleted(id)
        }
    }

}
