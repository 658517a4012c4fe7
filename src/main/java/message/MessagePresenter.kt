/*
 * Posts a JSON request for one page of the logged-in lawyer's messages, ten per page, filtered by
 * messageStatus index + 1. It passes the parsed LeaveMsgBean back to the view together with the
 * tab index.
 */
package message

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests.postJson
import com.meldalia.keqiao.App
import com.meldalia.lawyermanager.bean.LeaveMsgBean
import com.meldalia.lawyermanager.utils.toJson

class MessagePresenter : BasePresenter<MessageView>() {
    fun fetchMessages(pageNum: Int,index:Int) {
        postJson(
            "https://api.example/api/housekeeper/leavemessage/list",
            mapOf(
                "lawyerId" to App.user!!.id,
                "pageSize" to 10,
                "currentPage" to pageNum,
                "messageStatus" to index + 1
            ).toJson(),
            ApiConfig.buildHeaders(),
            LeaveMsgBean::class.java
        ).subscribeResponse(this) {
            // The index is passed back so the view can drop a reply meant for a tab that is no
            // longer shown.
            view.onMessagesLoaded(it,index)
        }
    }
}
