/*
 * Fetches the years and villages for the current user and passes the parsed TaskListByYear to the
 * attached view's showYearList.
 */
package app.tasklist

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.TaskListByYear

class YearListPresenter : BasePresenter<TaskListByYearView>() {

    fun loadYearList() {
        // The user id goes as lawyerId; with no signed-in user it is sent as the text "null".
        val rxGet = RxRequests.get(
            "https://api.service.example/api/tasklist/yearAndVillageList",
            HttpParams("lawyerId", App.user?.id.toString()),
            ApiConfig.buildHeaders(),
            TaskListByYear::class.java
        )
        rxGet.subscribeResponse(this) {
            view.showYearList(it)
        }
    }
    
}
