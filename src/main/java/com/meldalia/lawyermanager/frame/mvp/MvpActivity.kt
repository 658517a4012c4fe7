/*
 * Base activity that builds a presenter in onCreate and attaches itself as the presenter's view.
 * This happens before the base onCreate runs, and the view is detached after the base onDestroy.
 * Errors passed to onError are shown as short toasts.
 */
package com.meldalia.lawyermanager.frame.mvp

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.mvp.BasePresenter
import app.mvp.MvpView
import com.google.gson.JsonSyntaxException
import com.meldalia.lawyermanager.frame.BaseActivity
import com.meldalia.lawyermanager.utils.showShortToast
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class MvpActivity<VB : ViewBinding, P : BasePresenter<V>, V : MvpView> : BaseActivity<VB>(),
    MvpView {
    /**
     * Stays null if createPresenter returns null, so callers must null-check it.
     */
    var presenter: P? = null
        private set

    abstract fun createPresenter(): P?


    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter()
        // Subclasses must implement V, because this is cast to V without a check.
        presenter?.attachView(this as V)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    override fun onError(err: Throwable) {
        // Known network and JSON exceptions get fixed texts, and UnknownHostException reuses the
        // TimeoutException text.
        var msg = when (err) {
            is SocketTimeoutException -> {
                "连接服务器超时,请检查您的网络状态"
            }
            is ConnectException -> {
                "网络中断，请检查您的网络状态"
            }
            is TimeoutException -> {
                "连接超时，请检查您的网络状态"
            }
            is JsonSyntaxException -> {
                "JSON解析错误，请查看JSON结构"
            }
            is UnknownHostException -> {
                "连接超时，请检查您的网络状态"
            }
            else -> {
                ""
            }
        }
        // For other errors the exception's own message is shown. An empty message still ends as
        // the unknown-error text through ifEmpty.
        if (msg.isEmpty()) {
            msg = err.message ?: "未知错误"
        }
        showShortToast(msg.ifEmpty { "未知错误" })
    }
}
