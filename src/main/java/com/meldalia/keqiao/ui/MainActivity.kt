package com.meldalia.keqiao.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.visit.mvp.ResponsibilityPage
import app.visit.mvp.VisitPage
import com.kqsf.zj.R
import com.meldalia.keqiao.App
import com.meldalia.keqiao.databinding.ActivityMainBinding
import com.meldalia.keqiao.ui.settings.SettingsActivity
import com.meldalia.lawyermanager.bean.UpdateInfo
import com.meldalia.lawyermanager.frame.BaseActivity
import com.meldalia.lawyermanager.utils.showFragmentToast
import com.meldalia.lawyermanager.utils.showLongToast
import com.meldalia.lawyermanager.widget.BottomBar
import mine.MineFragment
import app.autostart.OsHelper
import app.util.PermissionHelper
import app.util.Logger
import io.reactivex.disposables.Disposable
import java.util.Date
import app.ui.message.MessageFragment
import config.AgoraConfig
import dialog.ConfirmDialog
import dialog.AbsDialog
import me.leon.devsuit.android.NetworkUtils
import me.leon.devsuit.android.SpHelper
import me.leon.keeplive.ExactWorkService
import app.binding.ActivityViewBindingDelegate
import app.config.ConfigUpdater
import app.statistics.StatisticsFragment
import videochat.ChatAnalytics

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override val binding: ActivityMainBinding by ActivityViewBindingDelegate(ActivityMainBinding::class.java)

    private val presenter by lazy {
        ChatAnalytics(
            activity = this,
            signal = App.session!!
            )
    }

    private val msgReceiver: ExactWorkService.MsgReceiver by lazy {
        ExactWorkService.createReceiver(this) {
            Logger.logTagged(HEART_BEAT_TAG, "callback")
            sendHeartbeat(++heartbeatCount)
        }
    }
    private var heartbeatDisposable: Disposable? = null

    private var heartbeatCount: Long = 0L


    override fun ActivityMainBinding.initView() {
        bottom.apply {
            containerId = R.id.container
            isHideText = false
            setTitleBeforeAndAfterColor(R.color.common_orange, R.color.txt_secondary)
            addItem(
                fragmentClass = ResponsibilityPage::class.java,
                title = "走访",
                iconResBefore = R.drawable.zj_icon_home_page_before,
                iconResAfter = R.drawable.zj_icon_home_page_after
            )
            val visit = getString(R.string.classic_case)
            addItem(
                fragmentClass = VisitPage::class.java,
                title = visit,
                iconResBefore = R.drawable.zj_icon_visit_before,
                iconResAfter = R.drawable.zj_icon_visit_after
            )
            addItem(
                fragmentClass = MessageFragment::class.java,
                title = "消息",
                iconResBefore = R.drawable.ic_message,
                iconResAfter = R.drawable.ic_message_selected
            )
            addItem(
                fragmentClass = StatisticsFragment::class.java,
                title = context.getString(R.string.service_statistics),
                iconResBefore = R.drawable.zj_icon_statistics_before,
                iconResAfter = R.drawable.zj_icon_statistics_after
            )
            addItem(
                fragmentClass = MineFragment::class.java,
                title = "我的",
                iconResBefore = R.drawable.zj_icon_my_before,
                iconResAfter = R.drawable.zj_icon_my_after
            )
            listener = object : BottomBar.OnFragmentSwitchListener {
                override fun onInterceptFragment(clazz: Class<out Fragment>): Boolean {
                    if (NetworkUtils.isConnected()) return false
                    showLongToast(getString(R.string.no_net))
                    return true
                }

                override fun onSwitch(index: Int, fragment: Fragment) {

                }
            }
            firstCheckedIndex = 0
            build()
        }
        addDisposable {
            ConfigUpdater
                .fetchUpdateInfo()
                .subscribe({
                    if (it.code == 0 && it.data?.updateType != 2) {
                        showUpdateDialog(it)
                    } else {
                        Logger.logTagged("CommonPresenter:update", it.msg)
                    }
                }, Throwable::printStackTrace)
        }

        PermissionHelper.requestStorage(this@MainActivity) { }

        initListeners()

    }

    override fun onResume() {
        super.onResume()
        if (App.user != null) {
            stopBackgroundTasks()
        }
    }

    private fun sendHeartbeat(index: Long) {
        val online = App.session!!.isOnline()
        Logger.logTagged(
            HEART_BEAT_TAG,
            "heart beat login   : ${index}  \n " +
                    "chat status: ${App.isChatting}  online:  $online"
        )
        if (!online) {
            //重新登陆
            presenter.dialAccount(App.user?.id.toString())
        }
    }

    private fun showUpdateDialog(info: UpdateInfo) {
        val allContents = info.data?.updateContent?.joinToString("\n") ?: ""
        val forceUpdate = info.data?.updateType == 1
        val dialog =
            ConfirmDialog.newInstance("发现新版本", allContents, showCancel = !forceUpdate, autoDismiss = false)
        dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
            override fun confirm() {
                if (OsHelper.canInstallPackages()) {
                    ConfigUpdater.checkConfig()
                    dialog.showFragmentToast("下载中请稍后...")
                    dialog.dismiss()
                } else {
                    OsHelper.openUnknownSourcesSettings()
                    dialog.showFragmentToast("请先允许安装未知来源应用权限")
                }
            }

            override fun cancel() {
            }
        })
        dialog.show(supportFragmentManager, "update")
    }

    private val notificationDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("为了保证能接受到用户的呼叫,建议进行权限设置")
            .setIcon(R.mipmap.arg)
            .setNegativeButton("取消", null)
            .setPositiveButton("去设置") { _, _ ->
                SpHelper.getInstance().put("auto-start", true)
                SettingsActivity.launch(this)
            }.create()

    }


    private fun stopBackgroundTasks() {
        heartbeatDisposable?.dispose()
        checkUpdateDisposable?.dispose()
        if (App.user != null) {
            //已经登陆  停止服务
            ExactWorkService.setEnabled(this@MainActivity, false)
            if (AgoraConfig.dateFormat().format(Date()) != SpHelper.getInstance().getString("curr_date")) {
                //当日第一次校验
                ConfigUpdater.checkHealthy()
            }
        }
    }

    // instance state is not saved
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    private var checkUpdateDisposable: Disposable? = null

    private fun initListeners() {
        msgReceiver
        presenter.dialAccount(App.user?.id.toString())
    }

    override fun onStop() {
        super.onStop()
        if (App.user != null) {
            startBackgroundTasks()
        }
    }

    private fun startBackgroundTasks() {
        //进入后台  开启保活服务
        ExactWorkService.setEnabled(this, true)
        ContextCompat.startForegroundService(this, Intent(this, ExactWorkService::class.java))
    }

    override fun onDestroy() {
        unregisterReceiver(msgReceiver)
        super.onDestroy()
    }

    companion object {
        private const val HEART_BEAT_TAG = "heartbeat"
        fun start(ctx: Context) {
            val intent = Intent(ctx, MainActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            ctx.startActivity(intent)
        }
    }
}
