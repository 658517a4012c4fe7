package summaryedit

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.meldalia.keqiao.App
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

class AddAnnualSummaryPresenter : BasePresenter<AddAnnualSummaryView>() {

    /**
     * Posts the form as a JSON body; with an "id" in the map the server updates that summary
     * instead of adding one. lawyerId is added to the caller's map.
     */
    fun submit(params: MutableMap<String, String?>) {
        // Overwrites any lawyerId the caller put in; with no user it becomes the text "null".
        params["lawyerId"] = App.user?.id.toString()
        RxRequests.postJson(
            "https://api.service.example/api/summary/save",
            params.toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponse(this) {
            // onSuccess carries no data, so the view gets no id for the saved summary.
            view.onSuccess()
        }
    }
}
