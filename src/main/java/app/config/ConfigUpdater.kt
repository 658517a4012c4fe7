/*
 * Runs background requests against the backend. A remote config lookup starts a download when the
 * published version differs from the built-in one. A health ping records the date of its last
 * success. An update-info query hands its result to the caller.
 */
package app.config

import android.annotation.SuppressLint
import android.util.Log
import config.AgoraConfig
import app.util.Logger
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.App
import com.meldalia.keqiao.service.DownloadService
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.bean.ConfigBean
import com.meldalia.lawyermanager.bean.ConfigItem
import com.meldalia.lawyermanager.bean.UpdateInfo
import com.meldalia.lawyermanager.utils.GsonHelper
import com.meldalia.lawyermanager.utils.fromJson
import com.meldalia.lawyermanager.utils.toJson
import io.reactivex.Observable
import java.util.Date
import me.leon.devsuit.android.SpHelper

object ConfigUpdater {

    @SuppressLint("CheckResult")
    fun checkConfig() {
        // Request errors go to handleError, which only logs them; nothing is retried.
        RxRequests.postJsonSimple(
            ApiConfig.getValueByKeyUrl(),
            mapOf("key" to "android_zhejiang_legal_adviser_release").toJson(),
            ConfigBean::class.java
        ).subscribe({handleConfig(it)}, {handleError(it)})
    }

    private fun handleConfig(config: ConfigBean) {
        if (config.code == 0) {
            config.result?.fromJson(ConfigItem::class.java)?.let {
                Logger.log("config $it")
                // The comparison is exact and case-sensitive, so any other string starts the
                // download, including a lower version such as "2.4.2" or a null version.
                if (!"2.4.3".equals(it.version, false)) {
                    DownloadService.start(App.ctx, it.fullUrl)
                }
            }
        }
    }

    fun checkHealthy() {
        // With no logged-in user, no request is sent.
        App.user?.let {
            RxRequests.get(
                "https://backend.example/api/housekeeper/lawyer/healthy",
                HttpParams("lawyerId", it.id.toString()),
                ApiConfig.buildHeaders(), BaseBean::class.java
            ).subscribe(
                ::handleHealthy,
                Throwable::printStackTrace
            )
        }
    }

    private fun handleHealthy(br: BaseBean) {
        Logger.log(br.message)
        // Only the exact code "00000" counts as success; today's date, in AgoraConfig's format,
        // overwrites any earlier value.
        if (br.code == "00000") {
            SpHelper.getInstance().put("curr_date", AgoraConfig.dateFormat().format(Date()))
        }
    }

    /**
     * Returns the observable without subscribing, so the caller handles the result and errors.
     */
    fun fetchUpdateInfo(): Observable<UpdateInfo> = RxRequests.postJsonSimple(
        ApiConfig.getUpdateInfoUrl(),
        GsonHelper.toJson(
            mapOf(
                "clientType" to "android",
                "projectName" to "zhejiang_legal_adviser",
                "version" to "2.4.3"
            )
        ),
        UpdateInfo::class.java
    )

    private fun handleError(err: Throwable) {
        Logger.log("ERR  ${Log.getStackTraceString(err)}")
    }
}
