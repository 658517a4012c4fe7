/*
 * Runs a one-to-one voice or video consultation screen on the Agora RTC engine, using a channel
 * name, remote id and video flag passed as intent extras. initView wakes the screen, wires the
 * notes dialog and image list, and subscribes to bus events. It then asks for microphone and then
 * camera permission; once both are held, startVideoCall creates the engine, sets the encoder,
 * attaches local video and joins the channel. Engine callbacks that change views are posted with
 * runOnUiThread, and bus messages pass through RxSchedulers.ioToMain before the subscriber runs.
 * Hanging up, or the remote user going offline, opens the evaluation screen with the typed note;
 * onDestroy records call time, tells the peer to end the chat, clears App.isChatting and destroys
 * the engine.
 */
package com.meldalia.keqiao.ui.chat

import adapter.ItemViewHolder
import adapter.SimpleListAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import me.leon.rxbus.RxBus as EventBus
import videochat.ChatAnalytics
import videochat.EventMessage
import com.kqsf.zj.R
import com.meldalia.keqiao.App
import com.meldalia.keqiao.databinding.ActivityVideoChat2ViewBinding
import com.meldalia.keqiao.ui.chat.preview.GalleryActivity
import com.meldalia.keqiao.ui.evaluation.EvaluationNotesActivity
import com.meldalia.lawyermanager.frame.BaseActivity
import com.meldalia.lawyermanager.utils.AudioVolumeUtils
import com.meldalia.lawyermanager.utils.StatusBarUtils
import com.meldalia.lawyermanager.utils.TimeFormatUtils
import com.meldalia.lawyermanager.utils.visibleOrInvisible
import com.meldalia.lawyermanager.utils.showShortToast
import app.util.Logger
import app.util.RxSchedulers
import config.AgoraConfig
import app.binding.ActivityViewBindingDelegate
import dialog.NoteInputDialog
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import com.meldalia.lawyermanager.utils.ViewUtils

/**
 * Holds at most one RtcEngine per screen. It stays null until both permissions are granted and the
 * app id is usable, so code that can run earlier reaches it through ?. or a null check.
 */
class VideoChatActivity : BaseActivity<ActivityVideoChat2ViewBinding>() {
    override val binding: ActivityVideoChat2ViewBinding by ActivityViewBindingDelegate(ActivityVideoChat2ViewBinding::class.java)
    private var rtcEngine: RtcEngine? = null
    private var channel: String? = null
    private var remoteId: String? = null
    private var isVideo: Boolean = false
    /**
     * Stays zero until startCall joins the channel. onDestroy reads zero as "no call took place",
     * and the duration label measures from this value.
     */
    private var callStartTime = 0L
    private var timerDisposable: Disposable? = null

    private var maxVolume = 0
    private var resumeFlag = false
    /**
     * Newest image first: bus events insert at index 0, and the adapter shares this same list
     * instance.
     */
    private var imagePaths: MutableList<String>? = null
    private var imageAdapter: SimpleListAdapter<String>? = null

    /**
     * Last text saved from the notes dialog. Reopening the dialog starts from it, and hangUp
     * passes it to the evaluation screen.
     */
    private var note = ""

    /**
     * Lets the call screen turn the display on, show over the lock screen and stay lit while the
     * activity is shown.
     */
    override fun preInit() {
        //唤醒屏幕
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
    }

    override fun ActivityVideoChat2ViewBinding.initView() {
        StatusBarUtils.clearLightStatusBar(this@VideoChatActivity)
        StatusBarUtils.setTranslucentStatus(this@VideoChatActivity)

        tvNotes.setOnClickListener {
            // The dialog is seeded with the current note, so each edit continues from the previous
            // text rather than replacing it with an empty one.
            val dialog = NoteInputDialog.newInstance(note)
            dialog.setOnNoteListener(object : NoteInputDialog.OnNoteListener {
                override fun onNote(note: String) {
                    this@VideoChatActivity.note = note
                }
            })
            dialog.show(supportFragmentManager, "notes")
        }
        imagePaths = arrayListOf()
        // Missing extras leave channel and remoteId null, while isVideo falls back to true.
        channel = intent.getStringExtra("channel")
        remoteId = intent.getStringExtra("remoteId")
        isVideo = intent.getBooleanExtra("isVideo", true)
        tvTitle.text = if (isVideo) "视频咨询" else "语音咨询"
        ChatAnalytics.updateAccount("")
        EventBus.getInstance().post(EventMessage(1, "chatting"))
        setupImageList()
        setLocalVideoVisible(isVideo)
        subscribeBus()
        Logger.d(TAG, "App.isChatting = ${App.isChatting}")
        if (!App.isChatting) {
            Logger.d(TAG, "finish activity!")
            this@VideoChatActivity.finish()
        }
        // Permissions are asked one at a time, because && skips the camera check unless audio is
        // already granted. A check that fails sends a request, and the answer continues the flow
        // in onRequestPermissionsResult.
        if (checkPermission(Manifest.permission.RECORD_AUDIO, 22) &&
            checkPermission(Manifest.permission.CAMERA, 23)
        ) {
            startVideoCall()
        }
        // The volume is set whether or not the call has started yet.
        setCallVolume()
    }

    override fun onDestroy() {
        // Only a call that started has a duration to record.
        if (callStartTime > 0) ChatAnalytics.uploadConsultationTime(callStartTime, System.currentTimeMillis())
        timerDisposable?.dispose()
        // The forceEndChat command is sent on every destroy, including when the peer ended the
        // call or a permission was refused.
        App.session?.sendMessage(remoteId.toString(), "{\"cmd\":\"forceEndChat\"}")
        App.isChatting = false
        // The channel is left before RtcEngine.destroy, and then the references to both the engine
        // and its handler are dropped.
        if (rtcEngine != null) {
            leaveChannel()
            RtcEngine.destroy()
            rtcEngine = null
            eventHandler = null
        }
        super.onDestroy()
    }

    /**
     * Continues the chain begun by checkPermission. Code 22 (audio) goes on to the camera check
     * and code 23 (camera) starts the call. A refusal, or an empty result from a cancelled dialog,
     * shows a toast and closes the screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Logger.i(TAG, "onRequestPermissionsResult ${grantResults.getOrNull(0)} $requestCode")
        when (requestCode) {
            22 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (checkPermission(Manifest.permission.CAMERA, 23)) startVideoCall()
            } else {
                showErrorToast("No permission for ${Manifest.permission.RECORD_AUDIO}")
                finish()
            }
            23 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVideoCall()
            } else {
                showErrorToast("No permission for ${Manifest.permission.CAMERA}")
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!canResumeVideo && isVideo) {
            rtcEngine?.enableVideo()
            canResumeVideo = true
        }
        resumeFlag = false
    }

    /**
     * Joins with no token and uid 0, so the engine picks the local uid. The timer rewrites the
     * duration label on each tick: a tick 65000 ms after joining shows formatDuration(65000).
     */
    private fun startCall() {
        Logger.d(TAG, "4. joinChannel")
        rtcEngine!!.joinChannel(null, channel, null, 0)
        callStartTime = System.currentTimeMillis()

        timerDisposable = RxSchedulers.interval(1, Integer.MAX_VALUE)
            .subscribe({
                binding.tvTime.text = getString(
                    R.string.call_duration,
                    TimeFormatUtils.formatDuration(System.currentTimeMillis() - callStartTime)
                )
            }, {
                it.printStackTrace()
            })
    }

    /**
     * App.isChatting is cleared even when no engine was ever created.
     */
    private fun leaveChannel() {
        Logger.d(TAG, "6. leaveChannel")
        if (rtcEngine != null) {
            rtcEngine!!.leaveChannel()
        }
        App.isChatting = false
    }

    /**
     * Only the hand-free button id hangs up; clicks from tvTime are routed here too but match no
     * branch.
     */
    private fun onControlClick(v: View) {
        when (v.id) {
            R.id.tv_hand_free -> hangUp()
        }
    }

    /**
     * Runs on the UI thread from onUserOffline. It removes the remote renderer, then hangs up.
     */
    private fun onRemoteUserLeft() {
        Logger.d(TAG, "7. onRemoteUserLeft")
        binding.remoteVideoViewContainer.removeAllViews()
        hangUp()
    }

    private var canResumeVideo = true

    /**
     * A remote user muting video hides the local preview and shows the center hint; unmuting
     * reverses this.
     */
    private fun onRemoteVideoMuted(muted: Boolean) {
        Logger.d(TAG, "10. onRemoteUserVideoMuted$muted")
        setLocalVideoVisible(!muted)
    }

    /**
     * The renderer is a media overlay so it draws above the remote surface. VideoCanvas uid 0
     * binds it to the local user.
     */
    private fun setupLocalVideo() {
        Logger.d(TAG, " Step 3 setupLocalVideo")
        val mLocalView = RtcEngine.CreateRendererView(baseContext)
        mLocalView.setZOrderMediaOverlay(true)
        binding.localVideoViewContainer.addView(mLocalView)
        rtcEngine!!.setupLocalVideo(VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, 0))
    }

    /**
     * Only the first remote stream gets a view. Once the container holds a child, later decoded
     * streams return early, and the uid is kept as the view tag.
     */
    private fun setupRemoteVideo(uid: Int) {
        Logger.d(TAG, "5. setupRemoteVideo")
        if (binding.remoteVideoViewContainer.childCount >= 1) {
            return
        }
        Logger.d(TAG, "5. setupRemoteVideo not full")
        val mRemoteView = RtcEngine.CreateRendererView(baseContext)
        binding.remoteVideoViewContainer.addView(mRemoteView)
        if (rtcEngine != null) {
            rtcEngine!!.setupRemoteVideo(VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_ADAPTIVE, uid))
        }
        mRemoteView.tag = uid
    }

    /**
     * Video is enabled only for video calls, but the encoder is always configured: 640x360 at 15
     * fps, bitrate argument 0, fixed portrait.
     */
    private fun setupVideoProfile() {
        Logger.d(TAG, "2. setupVideoProfile")
        if (isVideo) {
            rtcEngine!!.enableVideo()
        }
        rtcEngine!!.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    private var volumeLevel = 100

    /**
     * Sets the stream to half the maximum, rounded half up: a maximum of 15 gives (7.5 +
     * 0.5).toInt() = 8. volumeLevel then scales the current volume to 0–255 with integer steps:
     * 8*100/15 = 53, and 53*255/100 = 135.
     */
    private fun setCallVolume() {
        maxVolume = AudioVolumeUtils.maxVolume
        AudioVolumeUtils.setVolume(this, (maxVolume * 0.5 + 0.5).toInt())
        volumeLevel = (AudioVolumeUtils.getCurrentVolume() * 100 / maxVolume) * 255 / 100
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it shows the system
     * request and returns false, so the caller waits for onRequestPermissionsResult.
     */
    private fun checkPermission(perm: String, requestCode: Int): Boolean {
        Logger.i(TAG, "checkSelfPermission ${perm} $requestCode")
        if (ContextCompat.checkSelfPermission(this, perm)
            != PackageManager.PERMISSION_GRANTED
        ) {

            ActivityCompat.requestPermissions(this, arrayOf(perm), requestCode)
            return false
        } else {
            return true
        }
    }

    /**
     * The evaluation screen is opened before finish; finish leads to onDestroy, which runs the
     * call cleanup.
     */
    private fun hangUp() {
        Logger.d(TAG, "挂断")
        EvaluationNotesActivity.start(this, false, null, note)
        finish()
    }

    /**
     * Toggles three parts together: a visible preview shows the local video and notes button and
     * hides the center hint, and a hidden preview does the reverse.
     */
    private fun setLocalVideoVisible(visible: Boolean) {
        ViewUtils.setVisible(binding.localVideoViewContainer, visible)
        ViewUtils.setVisible(binding.videoMe, visible)
        binding.llCenterHint.visibility = View.GONE
        if (visible) {
            binding.tvNotes.visibility = View.VISIBLE
            binding.videoMe.visibility = View.VISIBLE
            binding.llCenterHint.visibility = View.GONE
        } else {
            binding.tvNotes.visibility = View.GONE
            binding.videoMe.visibility = View.GONE
            binding.llCenterHint.visibility = View.VISIBLE
        }

        // The first child is the renderer that setupLocalVideo added. Its SurfaceView is switched
        // on its own as well as through the container.
        if (null != binding.localVideoViewContainer.getChildAt(0)) {
            if (binding.localVideoViewContainer.getChildAt(0) is SurfaceView) {
                (binding.localVideoViewContainer
                    .getChildAt(0) as SurfaceView).visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    private fun startVideoCall() {
        initAgoraEngine()
        // No engine (no app id, or creation failed): the screen is already finishing.
        if (rtcEngine == null) return
        setupVideoProfile()
        // Voice calls skip the local renderer but still join the channel.
        if (isVideo) {
            setupLocalVideo()
        }
        startCall()
    }

    /**
     * Registers two subscriptions through addDisposable. A Boolean false closes the screen. An
     * EventMessage with code 2 carries a JSON status and an optional image, and code 3 carries a
     * user id.
     */
    private fun subscribeBus() {
        addDisposable {
            EventBus.getInstance().toObservable(Boolean::class.java)
                .subscribe { msg ->
                    Logger.d("RxBus2 Boolean", msg.toString())
                    if (!msg) finish()
                }
        }
        addDisposable {
            EventBus.getInstance().toObservable(EventMessage::class.java)
                .compose(RxSchedulers.ioToMain())
                .subscribe { msg ->
                    when (msg.code) {
                        2 -> {
                            // msg.data is parsed as JSON text. status is -100 when isVideo is
                            // absent, which matches no branch, so only the image part can apply.
                            val json = JSONObject(msg.data.toString())
                            val status = json.optInt("isVideo", -100)
                            val image = json.optString("image")
                            when (status) {
                                -1 -> {
                                    showShortToast("对方已挂断")
                                    finish()
                                }
                                // Status 0 switches to voice. Clearing isVideo makes later mute
                                // callbacks and statuses 2 and 3 take the voice path.
                                0 -> {
                                    isVideo = false
                                    setLocalVideoVisible(false)
                                }
                                // Status 2: a video call hides the preview, swaps in the
                                // background and mutes all remote video. Any call then shows the
                                // hint with the logo and message resources.
                                2 -> {
                                    if (isVideo) {
                                        setLocalVideoVisible(false)
                                        binding.remoteVideoViewContainer.setBackgroundResource(R.drawable.cs_mobile_bg)
                                        rtcEngine?.muteAllRemoteVideoStreams(true)
                                    }
                                    binding.llCenterHint.visibleOrInvisible(true)
                                    binding.ivLogo.setImageResource(R.drawable.cs_mobile_logo_minimum)
                                    binding.tvHint.text = getString(R.string.minimum_black_screen_for_security)
                                }
                                // Status 3 restores the preview according to isVideo. Voice calls
                                // show the camera-off hint, and video calls unmute the remote
                                // streams that status 2 muted.
                                3 -> {
                                    setLocalVideoVisible(isVideo)
                                    if (!isVideo) {
                                        binding.tvHint.setText(R.string.cs_mobile_local_camera_closed)
                                        binding.ivLogo.setImageResource(R.drawable.cs_camera_off)
                                    } else {
                                        rtcEngine?.muteAllRemoteVideoStreams(false)
                                    }
                                }
                            }
                            // Inserting at 0 keeps the newest image at the top. A full data-set
                            // refresh is used because every label depends on the list size.
                            if (!TextUtils.isEmpty(image)) {
                                imagePaths!!.add(0, image)
                                imageAdapter?.notifyDataSetChanged()
                            }
                            Logger.d("RxBus2 VMsg", "$status$image")
                        }
                        3 -> {
                            val uid = msg.data
                            // Only a String equal to remoteId closes the screen; data of any other
                            // type is ignored.
                            if (uid is String && remoteId == uid) {
                                finish()
                            }
                        }
                    }
                }
        }
    }

    /**
     * The adapter wraps imagePaths itself, so adding to the list and notifying is enough to update
     * it.
     */
    private fun setupImageList() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        imageAdapter = object : SimpleListAdapter<String>(
            imagePaths,
            android.R.layout.simple_list_item_1
        ) {
            override fun convert(holder: ItemViewHolder, data: String, position: Int) {
                val textView = holder.getView(android.R.id.text1) as TextView
                // Labels count down from the list size: with 3 images, position 0 reads 3 and
                // position 2 reads 1, so the oldest is 1.
                textView.text = "图片资料" + (imagePaths!!.size - position)
                textView.textSize = 12f
                textView.setTextColor(Color.WHITE)
                textView.setOnClickListener {
                    // Passes the tapped position and the whole list. The cast holds because
                    // imagePaths was created with arrayListOf.
                    GalleryActivity.start(
                        this@VideoChatActivity,
                        position, imagePaths as ArrayList<String>
                    )
                }
            }
        }
        binding.rv.adapter = imageAdapter
        // The control listeners are attached here along with the list.
        binding.tvHandFree.setOnClickListener { onControlClick(it) }
        binding.tvTime.setOnClickListener { onControlClick(it) }
    }

    /**
     * Callbacks that touch views post their work with runOnUiThread; the others only log.
     */
    private var eventHandler: IRtcEngineEventHandler? = object : IRtcEngineEventHandler() {
        override fun onError(err: Int) {
            Logger.d(TAG, " onError$err")
            super.onError(err)
        }

        override fun onStreamPublished(url: String?, error: Int) {
            super.onStreamPublished(url, error)
            Logger.d(TAG, " onError${url!!}")
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            Logger.d(TAG, " onUserJoined$uid")
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            Logger.d(TAG, "5. onFirstRemoteVideoDecoded")
            runOnUiThread { setupRemoteVideo(uid) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            Logger.d(TAG, "7. onUserOffline$uid")
            runOnUiThread { onRemoteUserLeft() }
        }

        // Mute events are ignored for voice calls, including calls switched to voice by status 0.
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            Logger.d(TAG, "7. onUserMuteVideo$uid")
            if (isVideo) {
                runOnUiThread { onRemoteVideoMuted(muted) }
            }
        }
    }

    /**
     * An empty app id or a failing create leaves rtcEngine null and finishes, and startVideoCall
     * then stops at its null check. The app id itself is never logged.
     */
    private fun initAgoraEngine() {
        if (AgoraConfig.getAppId().isEmpty()) {
            showShortToast("系统繁忙,请稍后再试")
            finish()
            return
        }
        Logger.d("AppId", "****")
        try {
            rtcEngine = RtcEngine.create(applicationContext, AgoraConfig.getAppId(), eventHandler)
            Logger.d(TAG, "1. initializeAgoraEngine")
        } catch (e: Exception) {
            Logger.e(TAG, Log.getStackTraceString(e))
            finish()
        }
    }

    /**
     * Posting through runOnUiThread lets this be called from any thread. It uses the application
     * context with a long duration.
     */
    private fun showErrorToast(s: String) {
        runOnUiThread {
            Toast.makeText(applicationContext, s, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private val TAG = VideoChatActivity::class.java.simpleName

        /**
         * Sends the three extras read in initView. When the caller is an Activity, the transition
         * animation is turned off.
         */
        fun start(context: Context, isVideo: Boolean, channel: String, remoteId: String) {
            val intent = Intent(context, VideoChatActivity::class.java)
            intent.putExtra("channel", channel)
            intent.putExtra("isVideo", isVideo)
            intent.putExtra("remoteId", remoteId)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0,0)
            }
        }
    }
}
