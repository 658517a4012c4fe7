/*
 * Loads the current lawyer's village locations and saves a service record, reporting results to
 * VillageView. Both requests take the user id from App.user and headers from ApiConfig. The load
 * passes on only the data list of VillageBean, and the save just signals success.
 */
package app.village

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.VillageBean
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class VillagePresenter : BasePresenter<VillageView>() {
    fun loadVillages() {
        // With no logged-in user, the lawyerId parameter becomes the string "null".
        val userId = App.user?.id
        val observable = RxRequests.get(
            "https://service.example/api/lawyer/detailLocationList",
            HttpParams("lawyerId", userId.toString()),
            ApiConfig.buildHeaders(),
            VillageBean::class.java
        )
        observable.subscribeResponse(this) { response ->
            view.onVillagesLoaded(response.data)
        }
    }

    fun saveService(params:MutableMap<String, Any>){
        val userId = App.user?.id
        // This writes into the caller's map, so any userId already there is overwritten and the
        // caller sees the change.
        params["userId"] = userId.toString()

        val body = params.toJson()
        val observable = RxRequests.postJson(
            "https://service.example/api/eService/v2/save",
            body,
           ApiConfig.buildHeaders(),
            BaseBean::class.java
        )
        observable.subscribeResponse(this) { response ->
            view.onSuccess()
        }
    }
}
