/*
 * Base view contract through which presenters report failures.
 */
package app.mvp

interface MvpView {
    fun onError(err: Throwable)
}
