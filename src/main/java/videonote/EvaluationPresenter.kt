/*
 * Posts the caller's map as JSON to the save or update endpoint and tells the view once the
 * request succeeds.
 */
package videonote

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson
import videochat.ChatAnalytics

class EvaluationPresenter:BasePresenter<EvaluationView>(){


    fun saveVideoNote(map: MutableMap<String, Any>, isUpdate: Boolean) {
        // A missing or non-Boolean hasId makes this cast throw.
        val hasId = map["hasId"] as Boolean
        if (!isUpdate && !hasId) {
            // Only new notes without an id are linked to the current chat room, and this changes
            // the caller's map.
            map["relatedId"] = ChatAnalytics.roomId
        }

        val url = if (isUpdate) {
            "https://api.app.example/api/housekeeper/videonote/update"
        } else {
            "https://api.app.example/api/housekeeper/videonote/save"
        }

        RxRequests.postJson(url, map.toJson(), ApiConfig.buildHeaders(), BaseBean::class.java).subscribeResponse(this) {
            view.onSaveSuccess()
        }
    }

}
