/*
 * Subscribes response Observables and registers each Disposable with the presenter, so detachView
 * disposes them.
 */
package app.mvp

import com.meldalia.lawyermanager.bean.NewResponseBean
import com.meldalia.lawyermanager.utils.BadRespException
import io.reactivex.Observable

/**
 * Observable<T : NewResponseBean> 链式调用：校验 success 后执行 action，否则回调 onError
 */
fun <T : NewResponseBean> Observable<T>.subscribeResponse(
    presenter: BasePresenter<*>,
    action: (T) -> Unit,
) = presenter.addDisposable {
    subscribe({
        // A null success counts as failure, so the view receives a BadRespException carrying the
        // response message.
        if (it.success == true) {
            action(it)
        } else {
            presenter.view.onError(BadRespException(it.message))
        }
    }, {
        // Stream errors go to presenter.view, which throws if the view was already detached or
        // collected.
        presenter.view.onError(it)
    })
}

/**
 * 校验 success 后执行 action，否则执行 error；请求异常时回调 onError
 */
fun <T : NewResponseBean> Observable<T>.subscribeResponseWithError(
    presenter: BasePresenter<*>,
    action: (T) -> Unit,
    error: (T) -> Unit,
) = presenter.addDisposable {
    subscribe({
        if (it.success == true) {
            action(it)
        } else {
            // Unsuccessful responses go to the caller's error callback instead of onError.
            error(it)
        }
    }, {
        presenter.view.onError(it)
    })
}
