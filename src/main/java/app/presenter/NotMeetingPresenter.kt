/*
 * Posts a not-meeting record as JSON and calls the view's onSuccess; failures reach onError
 * through subscribeResponse.
 */
package app.presenter

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class NotMeetingPresenter : BasePresenter<ResultView>() {

    /**
     * 接口路径 /api/housekeeper/notmeeting/save
     * 请求方式 POST
     */
    fun saveNotMeeting(id: String, params: MutableMap<String, String>) {
        // Writes into the caller's map, overwriting any existing consultationId or
        // completingPersonType values, so the caller sees these keys afterwards.
        params["consultationId"] = id
        params["completingPersonType"] = "lawyer"
        RxRequests.postJson(
            SAVE_NOT_MEETING,
            params.toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponse(this) { bean ->
            view.onSuccess()
        }

    }

    companion object {
        const val SAVE_NOT_MEETING = "https://api.service.example/api/housekeeper/notmeeting/save"
    }
}
