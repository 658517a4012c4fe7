/*
 * Sets up the application process: it stores itself as a global context and loads the current
 * user. Only in the main process, and only after the privacy flag is saved, it configures logging,
 * crash reporting, the Agora session, the OkGo HTTP client, push, audio, pickers and location. The
 * companion object holds process-wide state that is read and written from elsewhere: the user, the
 * session, the push registration id and the call flags. setJPushAlias binds the push alias to the
 * user id, and it retries through a timer and a main-thread hop when the push service answers
 * 6002.
 */
package com.meldalia.keqiao

import config.AgoraConfig
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import app.autostart.OsHelper
import app.config.okLogPath
import app.config.isDebug
import app.contract.ProfileView
import com.meldalia.agorartm.RtmSession
import crash.CrashReportHelper
import app.util.Logger
import app.util.RxSchedulers
import app.net.LogInterceptor
import app.network.ApiOrigin
import app.network.ErrorInterceptor
import com.lzy.okgo.OkGo
import app.picker.OptionPicker
import app.util.LocationHelper
import cn.jpush.android.api.JPushInterface
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.meldalia.lawyermanager.bean.UserInfoBean
import com.meldalia.lawyermanager.bean.user
import com.meldalia.lawyermanager.utils.AudioVolumeUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import me.leon.devsuit.android.DevSuitInitializer
import me.leon.devsuit.android.SpHelper
import okhttp3.OkHttpClient

class App : Application() {

    /**
     * Runs before onCreate, so ctx is already set when onCreate and everything started from it
     * reads App.ctx.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        ctx = this
    }

    override fun onCreate() {
        super.onCreate()
        DevSuitInitializer.init(this)
        App.user = user()
        // A fresh install lacks has_show_privacy, so nothing in initLibraries runs then and
        // session stays null until initLibraries is called.
        if (isMainProcess() && SpHelper.getInstance().contains("has_show_privacy")) {
            initLibraries()
        }
    }

    /**
     * Finds the name by matching this pid against the running processes, and returns null when no
     * entry matches.
     */
    private fun getProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val mActivityManager = context
            .getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return null
    }

    private fun initBugly() {

        //获取当前包名
        val packageName = packageName
        //获取当前进程名
        val processName = getProcessName(this)
        // 设置是否为上报进程
        val strategy = CrashReportHelper.CrashReportBuilder(this).apply {
            isUploadProcess = (processName == null || processName == packageName)
        }

        // 初始化Bugly

        CrashReportHelper.init(
            applicationContext,
            "YOUR_CRASH_REPORT_APP_ID",
            false
        )
    }


    private fun initOkGo() {
        //全局的请求头信息
        val headers = HttpHeaders()
        headers.put("Connection", "keep-alive")
        headers.put("Content-Type", "application/json")

        //创建okhttpClient对象
        val builder = OkHttpClient.Builder()

        //使用自定义log拦截器
        val loggingInterceptor =
            LogInterceptor("OkGo")
        // The log path and size limit are set on LogInterceptor itself rather than on this
        // instance; 10 * 1024 * 1024 is 10,485,760 bytes.
        LogInterceptor.setLogPath(okLogPath)
        LogInterceptor.setMaxLogSize(10 * 1024 * 1024)

        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(java.util.logging.Level.INFO)
        // OkHttp runs interceptors in the order they are added, so the logger sees each request
        // before ErrorInterceptor and the origin interceptor below act on it.
        builder.addInterceptor(loggingInterceptor).addInterceptor(ErrorInterceptor())
        // Sends every request to the api.origin system property's origin when it is set.
        builder.addInterceptor(ApiOrigin.interceptor)

        //全局超时配置
        builder.readTimeout(15000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(15000, TimeUnit.MILLISECONDS)
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS)

        //设置自己的okHttpClient
        OkGo.getInstance()
            .init(this)
            .setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式
            .setCacheTime(-1)   //全局统一缓存时间
            .setRetryCount(3)                               //全局统一超时重连次数
            .addCommonHeaders(headers)                      //全局公共头
    }
    /**
     * A null name from getProcessName does not equal packageName, so it counts as not main and all
     * library setup is skipped.
     */
    private fun isMainProcess(): Boolean {
        val processName = getProcessName(this);
        Log.d("LegalAdviserApp", "processName  $processName ${processName == packageName}");
        return processName == packageName;
    }
    fun initLibraries() {

        // Logger is configured first so the later steps can log through it: DEBUG level in debug
        // builds, WARN otherwise, with files capped at 10,485,760 bytes.
        Logger.setEnabled(true)
        Logger.setThreadInfoEnabled(true)
        Logger.setBorderEnabled(true)
        Logger.setLevel(if (isDebug) Log.DEBUG else Log.WARN)
        Logger.setMaxFileSize(10 * 1024 * 1024)
        val logPath = getExternalFilesDir("")
        // getExternalFilesDir returns null when shared storage is unavailable, and in that case no
        // log file path is set.
        if (logPath != null) {
            val path = logPath.absolutePath + "/log.txt"
            Logger.setFilePath(path)
        }

        initBugly()

        // A stored agora_app_id overrides the default from AgoraConfig, and the !! throws if
        // getString still returns null. The id is set before RtmSession is built.
        val agoraId = SpHelper.getInstance().getString("agora_app_id", AgoraConfig.getAppId())
        AgoraConfig.setAppId(agoraId!!)
        session = RtmSession(this)

        initOkGo()


        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)

        AudioVolumeUtils.setContext(this)

        // load is called on the instance that init sets up, so init must come first.
        OptionPicker.init(this)
        OptionPicker.getInstance().load()

        OsHelper.setAppContext(this)

        LocationHelper.start()

    }

    /**
     * Always refreshes registrationId, and with no user nothing else happens. When the stored
     * jpush_alia already equals the user id, no push call is made.
     */
    fun setJPushAlias() {
        registrationId = JPushInterface.getRegistrationID(this)
        App.user?.run {
            val aliasPref = SpHelper.getInstance().getString("jpush_alia")
            if (id.toString() == aliasPref) {
                Logger.debug("LegalAdviserApp", "already have alias $aliasPref")
            } else {
                Logger.info("LegalAdviserApp", "开始设置alias")
                JPushInterface.setAliasAndTags(
                    this@App,
                    id.toString(),
                    null
                ) { code: Int, alias: String?, tags: Set<String?>? ->
                    when (code) {
                        // Success stores the alias, so later calls take the already-have-alias
                        // branch.
                        0 -> {
                            Logger.info("LegalAdviserApp", "alias: $alias   tags :$tags")
                            SpHelper.getInstance().putString("jpush_alia", alias)
                        }
                        // 设置过于频繁时，30秒后重试
                        6002 ->
                            RxSchedulers.timer(30 * 1000)
                                .subscribe {
                                    // The timer tick is ignored. The retry hops to the main thread
                                    // and calls setJPushAlias again, which can schedule another 30
                                    // s retry each time 6002 comes back.
                                    postRetrySetAlias(this@App, it)
                                }

                        else -> {
                            // Any other code is only logged, with no retry.
                            Logger.info("LegalAdviserApp", "$code $alias Error set aliasAndTags")
                        }
                    }
                }

            }
        }
    }

    private fun postRetrySetAlias(app: App, tick: Long?) {
        RxSchedulers.runOnMain {
            retrySetAlias(app)
        }
    }

    private fun retrySetAlias(app: App) {
        Logger.info("LegalAdviserApp", "超时重设alias")
        app.setJPushAlias()

    }


    companion object {

        /**
         * Set in attachBaseContext; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var ctx: App
        /**
         * Filled in onCreate from user(); while it is null, setJPushAlias only updates the
         * registration id.
         */
        var user: UserInfoBean.Data? = null
        /**
         * Holds the RtmSession created in initLibraries, and is null until then.
         */
        var session: ProfileView? = null
        var registrationId: String? = null
        /**
         * Computed once when the companion is initialized, so it keeps the same year if the year
         * rolls over while the process lives.
         */
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        var crashReportEnabled = false
        /** True while a video consultation is going on. */
        var isChatting = false
        /** True while an incoming call rings. */
        var isCalling = false
        var kickOutInProgress = false

    }
}
