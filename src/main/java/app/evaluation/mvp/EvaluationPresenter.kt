/*
 * Posts a yearly self-evaluation as JSON and calls onSubmitSuccess on the view when the reply is
 * handled.
 */
package app.evaluation.mvp

import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.meldalia.keqiao.App
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson

/**
 * 年度评估提交 Presenter
 * 提交 POST JSON Body，Response = BaseBean
 */
class EvaluationPresenter : BasePresenter<EvaluationView>() {

    fun submitYearEvaluation(params: MutableMap<String, Any>) {
        // This changes the caller's map and overwrites any userId already in it.
        params["userId"] = App.user?.id.toString()
        val url = "https://api.server.example/api/tasklist/v2/yearSelfEvaluation"
        val body = params.toJson()
        // Unlike the other requests, this one passes no ApiConfig headers.
        RxRequests.postJson(url, body, BaseBean::class.java)
            .subscribeResponse(this) { view.onSubmitSuccess() }
    }
}
