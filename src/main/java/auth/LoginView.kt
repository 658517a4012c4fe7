/*
 * Callbacks the login presenter invokes after login or verify-code responses.
 */
package auth

import app.mvp.MvpView

interface LoginView : MvpView {
    fun onLoginSuccess()
    fun showMessage(msg: String)
}
