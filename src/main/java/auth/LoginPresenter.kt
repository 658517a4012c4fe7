/*
 * Drives phone-number login over HTTP for a LoginView. One request asks the server to send a
 * verification code; another posts the phone, code and push registration ID and gets user info
 * back. Each request hands its response to an inner callback class through subscribeResponse.
 * Those callbacks write session state into App and SharedPreferences before telling the view.
 */
package auth

import cn.jpush.android.api.JPushInterface
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.cleanArea
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.bean.UserInfoBean
import com.meldalia.lawyermanager.bean.save
import com.meldalia.lawyermanager.utils.toJson
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import me.leon.devsuit.android.SpHelper

class LoginPresenter : BasePresenter<LoginView>() {
    fun sendVerifyCode(phone: String) {
        RxRequests.getWithParams(
            "https://backend.counsel-portal.example/api/housekeeper/lawyer/verifyCode",
            HttpParams().also { it.put("phone", phone) },
            BaseBean::class.java
        ).subscribeResponse(this, OnVerifyCodeSuccess())
    }

    fun login(phone: String, verifyCode: String) {
        RxRequests.postJsonSimple(
            "https://backend.counsel-portal.example/api/housekeeper/lawyer/login", mapOf(
                "telPhoneNumber" to phone,
                "code" to verifyCode,
                "clientType" to "android",
                "equipmentCode" to (App.registrationId ?: run {
                    // The registration ID is cached in App after the first lookup, so later logins
                    // reuse it instead of asking the push library again.
                    App.ctx.run { JPushInterface.getRegistrationID(this).also { App.registrationId = it } }
                })
            ).toJson(),
            UserInfoBean::class.java
        ).subscribeResponse(this, OnLoginSuccess())
    }

    private inner class OnLoginSuccess : (UserInfoBean) -> Unit {
        override fun invoke(bean: UserInfoBean) {
            // Runs first, before any of this login's data is written.
            cleanArea()
            bean.data.save()
            // cityCode is stored in its string form under city_areaId.
            SpHelper.getInstance().put("city_areaId", bean.data.cityCode.toString())
            App.user = bean.data
            // The view is notified last, after App.user is set, so it can read the new user.
            view.onLoginSuccess()
        }
    }

    private inner class OnVerifyCodeSuccess : (BaseBean) -> Unit {
        override fun invoke(bean: BaseBean) {
            view.showMessage(bean.message)
        }
    }
}
