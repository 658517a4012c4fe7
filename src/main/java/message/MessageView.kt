package message

import app.mvp.MvpView
import com.meldalia.lawyermanager.bean.LeaveMsgBean

/**
 * Implemented by the screen that shows the paged message list for one of two tabs.
 */
interface MessageView : MvpView {
    /**
     * @param bean
     * @param index 0:未回复 1:已回复
     */
    fun onMessagesLoaded(bean: LeaveMsgBean?, index: Int)
}
