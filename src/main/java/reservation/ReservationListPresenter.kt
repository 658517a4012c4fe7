/*
 * Completes the paging params for one status, posts them as JSON and passes the parsed
 * ReservationBean back to the view with the status asked for.
 */
package reservation

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.meldalia.keqiao.App
import com.meldalia.lawyermanager.bean.ReservationBean
import com.meldalia.lawyermanager.utils.toJson

class ReservationListPresenter : BasePresenter<ReservationListView>() {
    /**
     * The caller's map is changed in place; it must already hold currentPage.
     */
    fun loadReservations(status: Int, params: MutableMap<String, String>) {
        // statuses from 2 on are requested together
        params["appointmentStatus"] = if (status < 2) status.toString() else "2,3,4,5"
        params["lawyerId"] = App.user?.id.toString()
        // Ten items per page; totalPages in the reply depends on this.
        params["pageSize"] = "10"
        RxRequests.postJson("https://api.lawfirm.example/api/housekeeper/appointment/list", params.toJson(), ApiConfig.buildHeaders(), ReservationBean::class.java)
                .subscribeResponse(this) { data: ReservationBean? -> view.onListLoaded(data, status) }
    }
}
