/*
 * Same presenter lifecycle and error toasts as the plain MVP activity, built on the toolbar base
 * activity instead. The presenter is attached before the base onCreate and detached after the base
 * onDestroy.
 */
package com.meldalia.lawyermanager.frame.mvp

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.mvp.BasePresenter
import app.mvp.MvpView
import com.google.gson.JsonSyntaxException
import com.meldalia.lawyermanager.frame.BaseToolbarActivity
import com.meldalia.lawyermanager.utils.showShortToast
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class MvpTitleActivity<VB : ViewBinding, P : BasePresenter<V>, V : MvpView> : BaseToolbarActivity<VB>(), MvpView {
    /**
     * Null when createPresenter returns null, and only this class can assign it.
     */
    var presenter: P? = null
        private set

    abstract fun createPresenter(): P?


    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter()
        // The unchecked cast to V requires each subclass to implement V.
        presenter?.attachView(this as V)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    override fun onError(err: Throwable) {
        // Matching is by exception type, in order. Anything unlisted maps to an empty string and
        // falls through to the check below.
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
        // For example, IllegalStateException("bad id") shows "bad id". A null or empty message
        // shows the unknown-error text.
        if (msg.isEmpty()) {
            msg = err.message ?: "未知错误"
        }
        showShortToast(msg.ifEmpty { "未知错误" })
    }
}
