package hire

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.HireBean

class HireHistoryPresenter : BasePresenter<HireHistoryView>() {

    /**
     * Loads every hire record of the current lawyer, grouped by year; there is no paging.
     */
    fun loadHireList() {
        // With no user logged in, lawyerId is sent as the text "null".
        RxRequests.get(
            "https://api.service.example/api/housekeeper/lawyer/hireHistory",
            HttpParams("lawyerId", App.user?.id.toString()),
            ApiConfig.buildHeaders(),
            HireBean::class.java
        ).subscribeResponse(this) {
            // The whole response bean goes to the view as received.
            view.showHireList(it)
        }
    }
}
