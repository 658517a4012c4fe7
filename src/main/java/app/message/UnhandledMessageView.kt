/*
 * The contract the message presenter uses to hand a page to its screen.
 */
package app.message

import app.mvp.MvpView
import com.meldalia.lawyermanager.bean.UnHandleMsgBean

interface UnhandledMessageView : MvpView {
    fun showMessages(msgs: UnHandleMsgBean?)
}
