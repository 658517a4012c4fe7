/*
 * Requests the integral rules for one area and passes the whole parsed IntegralRule, not just a
 * data field, to IntegralRuleView.showRules.
 */
package app.integral.presenter

import app.config.ApiConfig
import app.integral.view.IntegralRuleView
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.bean.IntegralRule
import app.net.RxRequests

class IntegralRulePresenter : BasePresenter<IntegralRuleView>() {
    fun loadRules(areaId: String) {
        RxRequests.get(
            "https://api.service.example/api/my/release/integral/rules",
            HttpParams("areaId", areaId),
            ApiConfig.buildHeaders(),
            IntegralRule::class.java
        ).subscribeResponse(this) {
            view.showRules(it)
        }
    }

}
