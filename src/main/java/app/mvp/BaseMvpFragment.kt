/*
 * Base fragment that wires a presenter to its view. The presenter is built and attached in
 * onCreate, then detached in onDestroy, where the fragment's own disposables are also cleared.
 */
package app.mvp

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.BaseBindingFragment
import com.google.gson.JsonSyntaxException
import com.meldalia.lawyermanager.utils.showFragmentToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BaseMvpFragment<VB : ViewBinding, P : BasePresenter<V>, V : MvpView> :
    BaseBindingFragment<VB>(), MvpView {

    var presenter: P? = null
        private set
    private val disposables = CompositeDisposable()

    abstract fun createPresenter(): P?

    fun addDisposable(job: () -> Disposable) {
        disposables.add(job.invoke())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        // The cast is unchecked, so a subclass must itself implement V or later view calls fail
        // with a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        presenter?.attachView(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        disposables.clear()
    }

    override fun onError(err: Throwable) {
        // Known network and JSON exceptions map to fixed user messages, and any other error uses
        // its own message. A null or empty result falls back to the unknown-error text, so the
        // toast is never blank.
        val errorInfo = when (err) {
            is SocketTimeoutException -> "连接服务器超时,请检查您的网络状态"
            is ConnectException -> "网络中断，请检查您的网络状态"
            is TimeoutException, is UnknownHostException -> "连接超时，请检查您的网络状态"
            is JsonSyntaxException -> "JSON解析错误，请查看JSON结构"
            else -> err.message ?: "未知错误"
        }.ifEmpty { "未知错误" }
        showFragmentToast(errorInfo)
    }
}
