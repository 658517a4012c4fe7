/*
 * Fetches LegalAdviser data for one department: deptId goes out as the only query parameter with
 * ApiConfig headers, and the parsed response is passed straight to the view's showAdviser.
 */
package adviser

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.bean.LegalAdviser

class LegalAdviserPresenter:BasePresenter<LegalAdviserView>(){


    fun loadAdvisersByDept(deptId:Int){
         val params = HttpParams()
         params.put("deptId", deptId)
        RxRequests.get("https://api.app.example/api/statistics/lawyersByDept", params, ApiConfig.buildHeaders(), LegalAdviser::class.java).subscribeResponse(this) { response ->
            view.showAdviser(response)
        }
    }
}
