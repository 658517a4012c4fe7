package leavemessage

import app.config2.ApiConfig
import app.mvp.BasePresenter
import mvp.subscribeResponse
import app.net.RxRequests
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.bean.MessageChatBean
import com.meldalia.lawyermanager.utils.toJson

class MessagePresenter : BasePresenter<MessageView>() {
    /**
     * Fetches one page of records for a message as the lawyer role, fixed at 10 per page; pageNo
     * is sent unchanged as currentPage.
     */
    fun loadRecords(messageId: Int, pageNo: Int) {
        val observable = RxRequests.postJson(
            "https://api.counsel-desk.example/api/housekeeper/leavemessage/recordList",
            toJson(
                mapOf(
                    "id" to messageId,
                    "pageSize" to 10,
                    "commenterRole" to "lawyer",
                    "currentPage" to pageNo
                )
            ),
            ApiConfig.buildHeaders(),
            MessageChatBean::class.java
        )
        // The block runs with the parsed MessageChatBean as its receiver, so this is the response,
        // not the presenter.
        observable.subscribeResponse(this) {
            getView().showRecords(this)
        }
    }

    /**
     * tag is sent as given, with no range check here.
     */
    fun updateMessage(messageId: Int, tag: Int) {
        val observable = RxRequests.postJson(
            "https://api.counsel-desk.example/api/housekeeper/leavemessage/updateMessage",
            toJson(mapOf("id" to messageId, "tag" to tag)),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        )
        observable.subscribeResponse(this) { getView().onMarkUpdated() }
    }

    /**
     * Content is not trimmed or checked for empty here, and type is passed through unchanged.
     */
    fun saveMessage(messageId: Int, content: String, type: Int) {
        val observable = RxRequests.postJson(
            "https://api.counsel-desk.example/api/housekeeper/leavemessage/saveMessageRecord",
            toJson(
                mapOf(
                    "messageId" to messageId,
                    "commenterRole" to "lawyer",
                    "messageContent" to content,
                    "type" to type
                )
            ),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        )
        observable.subscribeResponse(this) { getView().onMessageSaved() }
    }
}
