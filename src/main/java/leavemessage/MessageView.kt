/*
 * Receives MessagePresenter's request results, one method per request.
 */
package leavemessage

import app.mvp.MvpView
import com.meldalia.lawyermanager.bean.MessageChatBean

interface MessageView : MvpView {

    fun showRecords(bean: MessageChatBean?)

    fun onMarkUpdated()

    fun onMessageSaved()
}
