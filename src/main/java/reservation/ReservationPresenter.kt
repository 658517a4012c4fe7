/*
 * Loads, updates and refuses a reservation through the housekeeper appointment endpoints and
 * reports each success to the attached ReservationView. Every request is built by RxRequests with
 * headers from ApiConfig and subscribed with subscribeResponse(this), whose callback receives the
 * parsed bean.
 */
package reservation

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.bean.ReservationDetailBean
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class ReservationPresenter : BasePresenter<ReservationView>() {

    fun loadDetail(id: Int) {
        RxRequests.getNormal(
            "https://api.service.example/api/housekeeper/appointment/selectByPrimaryKey",
            HttpParams("id", id.toString()),
            ApiConfig.buildHeaders(),
            ReservationDetailBean::class.java
        ).subscribeResponse(this) { bean ->
            view.showReservation(bean.reservation)
        }
    }

    fun updateReservation(id: Int, params: MutableMap<String, String>) {
        // This writes into the caller's map, so the map passed in is changed and any id already in
        // it is overwritten.
        params["id"] = id.toString()
        RxRequests.postJson(
            "https://api.service.example/api/housekeeper/appointment/update",
            params.toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponse(this) {
            view.onUpdateSaved()
        }
    }

    fun refuseReservation(consultationId: Int, content: String) {
        RxRequests.postJson(
            "https://api.service.example/api/housekeeper/refuse/save",
            mapOf("consultationId" to consultationId, "content" to content).toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponse(this) {
            view.onRefuseSaved()
        }

    }

}
