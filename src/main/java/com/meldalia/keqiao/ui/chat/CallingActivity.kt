/*
 * Shows an incoming-call screen that wakes the device, shows the caller's location and whether the
 * call is video or voice from the launching intent, and plays a ringtone from assets. Accepting or
 * refusing reports to ChatAnalytics and closes the screen. An EventMessage with code 1 on the bus
 * also closes it. The global App.isCalling flag and the media player are set up in initView and
 * cleared in onDestroy, so any new way to close the screen still passes through that cleanup.
 */
package com.meldalia.keqiao.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import app.binding.ActivityViewBindingDelegate
import com.meldalia.keqiao.App
import com.meldalia.keqiao.R
import com.meldalia.keqiao.databinding.ActivityCallingBinding
import com.meldalia.lawyermanager.frame.BaseToolbarActivity
import com.meldalia.lawyermanager.utils.AssetHelper
import com.meldalia.lawyermanager.utils.MediaHelper
import app.util.RxSchedulers
import me.leon.rxbus.RxBus as EventBus
import videochat.ChatAnalytics
import videochat.EventMessage

class CallingActivity : BaseToolbarActivity<ActivityCallingBinding>() {
    override val binding: ActivityCallingBinding by ActivityViewBindingDelegate(ActivityCallingBinding::class.java)

    override fun preInit() {
        // These flags let the call screen turn the display on and appear over the lock screen
        // while it stays open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    companion object {
        /**
         * A null context makes this a no-op, so no screen opens and no ringtone plays.
         */
        fun start(
            context: Context?,
            isVideo: Boolean = true,
            location: String = "",
            timeOut: Int = 0
        ) {
            context?.let {
                val intent = Intent(it, CallingActivity::class.java)
                intent.putExtra("location", location)
                intent.putExtra("isVideo", isVideo)
                intent.putExtra("timeOut", timeOut)
                // NEW_TASK lets callers start this screen from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun ActivityCallingBinding.initView() {
        val location = intent.getStringExtra("location")
        // A missing extra falls back to voice, although start itself defaults to video.
        val isVideo = intent.getBooleanExtra("isVideo", false)
        // Paired with isCalling = false in onDestroy, so the flag stays true for the whole life of
        // this screen.
        App.isCalling = true
        apply {
            tvFromPlace.text = getString(R.string.ks_chat_from_priority, location)
            tvType.text = getString(R.string.ks_chat_type, if (isVideo) "视频" else "语音")
        }
        setTitleBarWithDefaults("${if (isVideo) "视频" else "语音"}咨询", null)
        MediaHelper.getInstance()
            .play(AssetHelper.openAssetFd(this@CallingActivity, "forAlice.mp3"))

        // Close the call screen when the remote side signals type 1
        addDisposable {
            EventBus.getDefault()
                .toObservable(EventMessage::class.java)
                .compose(RxSchedulers.applySchedulers())
                .subscribe {
                    // Any other code is ignored, so the screen stays open.
                    if (it.code == 1) {
                        finish()
                    }
                }
        }

        apply {
            tvAccept.setOnClickListener {
                ChatAnalytics.accept()
                finish()
            }
            tvRefuse.setOnClickListener {
                ChatAnalytics.refuse()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here covers every exit path: accept, refuse, a bus event or leaving the screen
        // any other way.
        MediaHelper.getInstance().release()
        App.isCalling = false
    }
}
