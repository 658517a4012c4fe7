/*
 * Posts the lawyer's changed fields as a JSON body to the update endpoint and tells the view when
 * the request succeeds.
 */
package app.lawyer

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class LawyerUpdatePresenter: BasePresenter<LawyerUpdateView>() {

    fun updateLawyer(paras: Map<String, Any>) {
        val api = RxRequests.postJson(
            "https://api.service.example/api/housekeeper/lawyer/update",
            paras.toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java)
        // The response body is never read; a successful response is enough to call
        // onUpdateSuccess.
        api.subscribeResponse(this) {
            view.onUpdateSuccess()
        }
    }
}
