/*
 * OkHttp interceptor that inspects every successful response body for a kick-out code and, when it
 * finds one, logs the user out through a dialog. The body is read once and a rebuilt copy is
 * returned, so later consumers can still read it. A shared flag on App lets only the first
 * matching response trigger the dialog; a timer clears the flag again after it fires.
 */
package app.network

import android.annotation.SuppressLint
import android.util.Log
import androidx.fragment.app.FragmentActivity
import dialog.AbsDialog
import dialog.TipDialog
import app.util.Logger
import app.util.RxSchedulers
import cn.jpush.android.api.JPushInterface
import com.meldalia.keqiao.App
import com.meldalia.keqiao.ui.login.LoginActivity
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.bean.cleanUser
import com.meldalia.lawyermanager.utils.fromJson
import me.leon.devsuit.android.DevSuitInitializer
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 全局拦截器，拦截被踢下线的请求，并弹窗提示
 */
class ErrorInterceptor : Interceptor {

    @SuppressLint("CheckResult")
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)
        // Only 200 responses are inspected, and those whose Server header contains the storage
        // marker pass through untouched.
        if (response.code() == 200 && response.header("Server")?.contains("AliyunOSS") != true) {
            var rebuilt: Response? = null
            try {
                response.body()?.let { body ->
                    val contentType = body.contentType()
                    // string() consumes the body, so the response is rebuilt from rawBody at once
                    // and that is what is returned.
                    val rawBody = body.string()
                    rebuilt = response.newBuilder().body(ResponseBody.create(contentType, rawBody)).build()
                    // Parses the body as a BaseBean; a body that does not parse throws, and the
                    // catch below handles it.
                    val baseBean = rawBody.fromJson(BaseBean::class.java)
                    if (baseBean != null) {
                        // The flag is checked before the codes, so concurrent responses carrying
                        // the same code are ignored until the timer resets it.
                        if (!App.kickOutInProgress && arrayOf(
                                "10032",
                                "10034"
                            ).contains(baseBean.code)
                        ) {
                            App.kickOutInProgress = true
                            // The phone number is saved before App.user is cleared, so the login
                            // screen can prefill it.
                            val phone = App.user?.cellphoneNumber ?: ""
                            App.user = null
                            // Resets the kick-out flag when the timer fires, so a later kick-out
                            // can show the dialog again.
                            RxSchedulers.timer(3000)
                                .subscribe({ clearKickFlag(it) }, {
                                    it.printStackTrace()
                                })
                            (DevSuitInitializer.sActivityList.lastOrNull() as? FragmentActivity)?.run {
                                if (this !is LoginActivity) {
                                    TipDialog.newInstance(baseBean.message, false).apply {
                                        setConfirmListener(object : AbsDialog.ConfirmListener {
                                            // Confirming opens login with the saved phone, removes
                                            // the push alias, clears the stored user and closes
                                            // the current activity.
                                            override fun confirm() {
                                                LoginActivity.start(App.ctx, phone = phone)
                                                JPushInterface.deleteAlias(this@run, 3)
                                                cleanUser()
                                                App.user = null
                                                finish()
                                            }

                                            override fun cancel() {}
                                        })
                                        show(supportFragmentManager, "kickout")
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // On a failure after the body was read (e.g. a body that is not a JSON object),
                // the rebuilt response is still returned, since the original cannot be read again.
                Logger.e("ErrorInterceptor err:" + Log.getStackTraceString(e))
            }
            // Returns the rebuilt response whenever the body was read, because the original body
            // is already consumed.
            rebuilt?.let { return it }
        }
        return response
    }

    private fun clearKickFlag(tick: Long?) {
        App.kickOutInProgress = false
    }

}
