/*
 * Requests one page of ten unprocessed messages for the logged-in lawyer and passes the result to
 * the view.
 */
package app.message

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.lawyermanager.bean.UnHandleMsgBean

class UnhandledMessagePresenter : BasePresenter<UnhandledMessageView>() {
    fun loadMessages(page: Int) {
        val params = HttpParams().apply {
            // Throws when no user is logged in, so callers must check App.user first.
            put("lawyerId", App.user!!.id)
            put("pageSize", 10)
            put("pageStart", page)
        }

        RxRequests.get(
            "https://backend.example/api/housekeeper/unprocessedmessage/selectListByLawyerId",
            params, ApiConfig.buildHeaders(), UnHandleMsgBean::class.java
        ).subscribeResponse(this) { view.showMessages(it) }
    }
}
