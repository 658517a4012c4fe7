package com.meldalia.keqiao.receiver

import android.app.KeyguardManager
import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.meldalia.keqiao.App
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.chat.CallingActivity
import app.util.Logger
import app.util.RxSchedulers
import io.reactivex.disposables.Disposable
import me.leon.devsuit.android.DevSuitInitializer

class PushReceiver : JPushMessageReceiver() {

    private var aliasDisposable: Disposable? = null

    override fun onAliasOperatorResult(context: Context, message: JPushMessage) {
        Logger.log("PushReceiver  " + message.sequence + " " + message.alias + " " + message.errorCode + " ")
        //删除别名 20s后重试
        if (message.sequence == 3
            && listOf(6001, 6002, 6022).contains(message.errorCode)
        ) {
            aliasDisposable?.dispose()
            aliasDisposable = RxSchedulers
                .timer(20000)
                .subscribe { deleteAliasDelayed(context, it) }
        }
        super.onAliasOperatorResult(context, message)
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        if (context != null) {
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val isRunningForeground = !keyguardManager.isKeyguardLocked
            if (isRunningForeground) {
                if (App.isCalling) {
                    CallingActivity.start(context)
                    return
                }
                if (App.isChatting) {
                    return
                }
                Logger.log("${DevSuitInitializer.sActivityList}${App.isCalling}  ${App.isCalling}")
                MainActivity.start(context)
                Logger.log(" keyguard is not locked ")
                return
            } else {
                Logger.log("keyguard is  locked ")
            }
        }
        Logger.log("PushReceiver onNotifyMessageOpened ")
    }


    private fun deleteAliasDelayed(context: Context, @Suppress("UNUSED_PARAMETER") it: Long) {
        JPushInterface.deleteAlias(context, 3)
    }

}
