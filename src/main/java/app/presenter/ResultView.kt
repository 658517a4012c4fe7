/*
 * View contract for requests that report only success.
 */
package app.presenter

import app.mvp.MvpView

interface ResultView : MvpView {
    fun onSuccess()
}
