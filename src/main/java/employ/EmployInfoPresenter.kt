package employ

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.HireBean4Summary

class EmployInfoPresenter : BasePresenter<EmployInfoView>() {

    /**
     * Loads the current lawyer's employment records, one label per served village. Labels not yet
     * summarised come first (Label compares by summaryStatus); the order is kept otherwise.
     */
    fun loadLabels() {
        // With no user logged in, lawyerId is sent as the text "null".
        RxRequests.get(
            "https://api.service.example/api/summary/employmentRecords",
            HttpParams("lawyerId", App.user?.id.toString()),
            ApiConfig.buildHeaders(),
            HireBean4Summary::class.java
        ).subscribeResponse(this) {
            // sorted() builds a new list, so it.data itself keeps the server's order.
            view.showLabels(it.data.sorted().toMutableList())
        }
    }
}
