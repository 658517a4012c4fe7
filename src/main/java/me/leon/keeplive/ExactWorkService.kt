/*
 * Keeps a foreground service alive on a heartbeat. Each start broadcasts a permission-guarded
 * message to this app's MsgReceiver instances, then schedules an exact wakeup alarm whose
 * HeartBeatReceiver starts the service again, every heartbeatIntervalSeconds. createReceiver
 * registers such a receiver, and setEnabled only stores the start-on-reboot flag in RebootStore.
 */
package me.leon.keeplive

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import app.autostart.RebootStore

class ExactWorkService : Service() {
    companion object {

        /**
         * Registers a receiver for the app's own message action. Only senders holding the app's
         * signature permission reach it, and the block runs only for intents whose "package" extra
         * matches this app.
         */
        fun createReceiver(ctx: Context, work: Intent.() -> Unit) =
            MsgReceiver(work).apply { ctx.registerReceiver(this, IntentFilter().apply { addAction("me.example.message") }, "${ctx.packageName}.permission.MESSAGE", null) }

        fun setEnabled(ctx: Context, isOpen: Boolean) {
            RebootStore.setStartOnReboot(ctx, isOpen)
        }
        private var heartbeatIntervalSeconds = 60
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // From Android O, a service started with startForegroundService must call startForeground
        // soon, and that needs a notification channel. Below O, no notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "channel_keep_live"
            val notificationChannel =
                NotificationChannel(
                    id,
                    "\u4e3a\u786e\u4fdd\u529f\u80fd\u6b63\u5e38\u4f7f\u7528,\u8bf7\u52ff\u5220\u9664",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            val systemService = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            systemService.createNotificationChannel(notificationChannel)
            startForeground(
                1,
                NotificationCompat.Builder(this, id)
                    .setContentTitle("")
                    .setContentText("")
                    .build()
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("heartbeat", "AlarmService")
        // Sends the message broadcast tagged with this package, under the permission that
        // MsgReceiver instances are registered with, so that they accept it.
        Intent("me.example.message").apply {
            this.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            putExtra("package", packageName)
        }.run { sendBroadcast(this, "$packageName.permission.MESSAGE") }
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        // Request code 0 with an equal intent yields the same PendingIntent each time, so each new
        // exact alarm replaces the previous one instead of stacking.
        val pi = Intent(this, HeartBeatReceiver::class.java).let {
            it.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            PendingIntent.getBroadcast(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        // Elapsed time keeps counting through sleep. For example, 60 × 1000L puts the trigger
        // 60000 ms past now, and the Long literal keeps the product in Long.
        val triggerAt = SystemClock.elapsedRealtime() + heartbeatIntervalSeconds * 1000L
        alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi)
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand with a null intent.
        return START_STICKY
    }


    class MsgReceiver(private val block: Intent.() -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // If intent and context are both null, the comparison is true, but intent?. still
            // skips the block.
            if (intent?.getStringExtra("package") == context?.packageName) intent?.block()
        }
    }
}
