/*
 * Presenter for the profile screen. It sends two GET requests keyed by the cached user's phone
 * number. The fetch replaces the stored and in-memory user and then notifies the view, while
 * logout only reports its outcome.
 */
package mine

import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.cleanArea
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.bean.UserInfoBean
import com.meldalia.lawyermanager.bean.save
import com.meldalia.lawyermanager.utils.showShortToast
import app.config.ApiConfig
import app.util.Logger
import me.leon.devsuit.android.SpHelper
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.mvp.subscribeResponseWithError
import app.net.RxRequests

class MinePresenter : BasePresenter<MineView>() {
    fun fetchLawyerInfo(){
        RxRequests.getNormal(
            "https://api.service.example/api/housekeeper/lawyer/selectByTelPhoneNumber",
            HttpParams("telPhoneNumber",App.user?.cellphoneNumber),
            ApiConfig.buildHeaders(),
            UserInfoBean::class.java
        ).subscribeResponse(this){
            val oldUser=App.user
            // On a first load oldUser is null, so any non-null county counts as a change. A change
            // clears the area data and stores cityCode as a string under "city_areaId".
            if (oldUser?.countyName != it.data.countyName) {
                cleanArea()
                SpHelper.getInstance().put("city_areaId", it.data.cityCode.toString())
            }
            // The user is persisted and set on App before view.onSuccess, because the fragment
            // rebinds from App.user.
            it.data.save()
            App.user = it.data
            view.onSuccess()
        }
    }

    fun logout(){
        RxRequests.getNormal(
            "https://api.service.example/api/housekeeper/lawyer/logout",
            HttpParams("telPhoneNumber",App.user?.cellphoneNumber),
            ApiConfig.buildHeaders(),
            BaseBean::class.java
        ).subscribeResponseWithError(this, {
            // A successful logout only logs, and a failure shows its message as a toast. The
            // fragment clears local state without waiting for either.
            Logger.logInfo("退出成功")
        }, {
            App.ctx.showShortToast(it.message)
        })
    }
}
