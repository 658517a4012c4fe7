/*
 * Sends the three lawyer-side message-thread requests. Each request builds a map, serializes it
 * with toJson and posts it with ApiConfig headers. The response is parsed into the given class.
 * subscribeResponse, bound to this presenter, then passes the result to the matching MessageView
 * method.
 */
package leavemessage

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.bean.MessageChatBean
import com.meldalia.lawyermanager.utils.toJson

class MessagePresenter : BasePresenter<MessageView>() {
    /**
     * Pages hold a fixed 10 records; pageNo is sent as currentPage.
     */
    fun loadRecords(messageId: Int, pageNo: Int) {
        // The block gets the parsed MessageChatBean as it.
        RxRequests.postJson(
            "https://api.counsel-desk.example/api/housekeeper/leavemessage/recordList",
            mapOf(
                "id" to messageId,
                "pageSize" to 10,
                "commenterRole" to "lawyer",
                "currentPage" to pageNo
            ).toJson(),
            ApiConfig.buildHeaders(),
            MessageChatBean::class.java
        ).subscribeResponse(this) {
            view.showRecords(it)
        }
    }

    /**
     * The response body is parsed only as BaseBean and not passed on; the view is just notified.
     */
    fun updateMessage(messageId: Int, tag: Int) {
        RxRequests.postJson(
            "https://api.counsel-desk.example/api/housekeeper/leavemessage/updateMessage",
            mapOf("id" to messageId, "tag" to tag).toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponse(this) { view.onMarkUpdated() }
    }

    /**
     * Posts one reply into the thread identified by messageId, with the caller's type value.
     */
    fun saveMessage(messageId: Int, content: String, type: Int) {
        RxRequests.postJson(
            "https://api.counsel-desk.example/api/housekeeper/leavemessage/saveMessageRecord",
            mapOf(
                "messageId" to messageId,
                "commenterRole" to "lawyer",
                "messageContent" to content,
                "type" to type
            ).toJson(),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponse(this) { view.onMessageSaved() }
    }
}
