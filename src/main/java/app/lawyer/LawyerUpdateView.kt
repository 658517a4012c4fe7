/*
 * Receives the single callback saying that a lawyer update request succeeded.
 */
package app.lawyer

import app.mvp.MvpView

interface LawyerUpdateView: MvpView {

    fun onUpdateSuccess()

}
