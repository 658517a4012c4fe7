/*
 * Loads and submits data for an add-case page. It fetches the lawyer's villages, then the
 * responsibility entries for a chosen village and type. It sends a case or visit record as JSON,
 * by POST for new records or PUT for edits. Every request carries headers from
 * ApiConfig.buildHeaders and the user id from App.user. Each response goes to an inner callback
 * class that forwards the bean's data, or a success signal, to the view.
 */
package village

import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.ResponsibilityBean
import com.meldalia.keqiao.bean.VillageBean
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson
import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests

class AddPagePresenter : BasePresenter<AddPageView>() {
    fun loadVillages() {
        RxRequests.get(
            "https://backend.counsel-portal.example/api/lawyer/detailLocationList",
            HttpParams(
                "lawyerId", "${App.user?.id}"
            ),
            ApiConfig.buildHeaders(),
            VillageBean::class.java
        ).subscribeResponse(
            this,
            OnVillagesLoaded()
        )

    }

    fun loadResponsibilities(type: Int, villageCode: String) {
        RxRequests.get(
            "https://backend.counsel-portal.example/api/responsibility/v2/listByVillage", HttpParams(
                "type", "$type"
            ).apply {
                put("lawyerId", "${App.user?.id}")
                put("villageCode", villageCode)
            },
            ApiConfig.buildHeaders(),
            ResponsibilityBean::class.java
        ).subscribeResponse(
            this,
            OnResponsibilitiesLoaded()
        )
    }

    /**
     * Adds userId and userRole 1 to the caller's map in place, so the caller's map still holds
     * these keys afterwards. The endpoint is chosen by type: an Int 1 selects the visit save
     * endpoint. Any other value, a missing key or the String "1" makes when yield null, and the
     * elvis falls back to the case save endpoint.
     */
    fun saveCase(request: MutableMap<String, Any>) {
        request.apply {
            put("userId", "${App.user?.id}")
            put("userRole", 1)
        }
        RxRequests.postJson(
            when (request["type"]) {
                1 -> "https://backend.counsel-portal.example/api/visit/save"
                else -> null
            } ?: "https://backend.counsel-portal.example/api/case/save",
            request.toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponse(
            this,
            OnCaseSaved()
        )
    }

    /**
     * Same request shaping and endpoint choice as saveCase, but sent with PUT to the matching
     * update endpoints.
     */
    fun updateCase(request: MutableMap<String, Any>) {
        request.apply {
            put("userId", "${App.user?.id}")
            put("userRole", 1)
        }
        RxRequests.putJson(
            when (request["type"]) {
                1 -> "https://backend.counsel-portal.example/api/visit/update"
                else -> null
            } ?: "https://backend.counsel-portal.example/api/case/update",
            request.toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponse(
            this,
            OnCaseUpdated()
        )
    }

    private inner class OnVillagesLoaded : (VillageBean) -> Unit {
        override fun invoke(bean: VillageBean) {
            view.showVillages(bean.data)
        }
    }

    private inner class OnResponsibilitiesLoaded : (ResponsibilityBean) -> Unit {
        override fun invoke(bean: ResponsibilityBean) {
            view.showResponsibilities(bean.data)
        }
    }

    private inner class OnCaseSaved : (BaseBean) -> Unit {
        override fun invoke(bean: BaseBean) {
            view.onSuccess()
        }

    }

    /**
     * Save and update both end in view.onSuccess, so the view gets the same signal for either.
     */
    private inner class OnCaseUpdated : (BaseBean) -> Unit {
        override fun invoke(bean: BaseBean) {
            view.onSuccess()
        }

    }

}
