/*
 * Holds the attached view through a SoftReference and collects the presenter's subscriptions,
 * disposing them on detach.
 */
package app.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.SoftReference

open class BasePresenter<V : MvpView> {
    private lateinit var mView: SoftReference<V>
    private val disposables = CompositeDisposable()

    /**
     * Throws once the reference is cleared or collected; reading before attachView throws because
     * mView is still uninitialised.
     */
    open val view: V
        get() = mView.get() ?: throw NullPointerException("mView is null")

    fun addDisposable(job: () -> Disposable) {
        disposables.add(job.invoke())
    }

    open fun detachView() {
        mView.clear()
        disposables.clear()
    }

    open fun attachView(v: V) {
        mView = SoftReference(v)
    }

}
