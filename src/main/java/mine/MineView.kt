/*
 * MineView is the callback the presenter calls after storing the fetched user.
 */
package mine

import app.mvp.MvpView

interface MineView : MvpView {
    fun onSuccess()
}
