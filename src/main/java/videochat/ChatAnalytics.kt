/*
 * Handles incoming call signals and call actions through process-wide state kept in the companion
 * object. Each constructor call stores its activity weakly in that state and replaces the
 * event-bus subscription, so a later accept opens VideoChatActivity from the newest instance's
 * activity. A true Boolean on the bus auto-accepts when an account is set, and refuse clears the
 * account. uploadConsultationTime posts call times for relatedId, and dialAccount resets the
 * ProfileView listener before logging in.
 */
package videochat

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import me.leon.rxbus.RxBus as EventBus
import com.meldalia.keqiao.App
import com.meldalia.keqiao.ui.chat.VideoChatActivity
import com.meldalia.lawyermanager.bean.BaseBean
import com.meldalia.lawyermanager.utils.toJson
import app.config.ApiConfig
import app.contract.ProfileView
import app.util.Logger
import app.net.RxRequests
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class ChatAnalytics(activity: AppCompatActivity, private val signal: ProfileView) {

    private var busy = false
    private val listener: ProfileView.EmptyListener

    private fun releaseSignal() {
        signal.setListener(listener)
    }

    /**
     * One subscription for the process: a new instance replaces the one an earlier instance made.
     */
    fun registerSignalListener() {
        // Disposing first keeps a single subscription alive, so one bus event never runs onSignal
        // twice.
        signalSubscription?.dispose()
        signalSubscription = EventBus.getDefault().toObservable(Boolean::class.javaPrimitiveType!!).subscribe {
            onSignal(it)
        }
    }

    init {
        activityRef = WeakReference<Activity>(activity)
        registerSignalListener()
        listener = ProfileView.EmptyListener()
    }


    companion object PresenterCompanion{
        var account: String = ""
        var roomId : String = ""
        var sessionId: String = ""
        var calling = false
        var callType: Int = 0
        var activityRef: WeakReference<Activity>? = null
        var relatedId: String? = null

        private var acceptTime: Long = 0

        private var signalSubscription: Disposable? = null

        private var videoEnabled = true
        val isVideoCall get() = videoEnabled
        private fun onSignal(state: Boolean) {

            if (state) {
                Log.d("VideoChatPresenter", "callback $state")
                if (account.isNotEmpty()) {
                    Log.d("VideoChatPresenter", "callback2 $state")
                    // acceptTime starts at 0, so the first signal passes. After an accept at 10000
                    // ms, a signal at 13000 is ignored and one at 14500 accepts again.
                    if (System.currentTimeMillis() - acceptTime > 4000) {
                        acceptTime = System.currentTimeMillis()
                        accept()
                    }
                }

            }
        }

        fun updateAccount(mAccount: String){
            this.account = mAccount
        }

        fun accept() {

            App.session?.acceptCall(roomId,account,callType,sessionId)
            Log.d("VideoChatPresenter", "accept start")

            App.isChatting = true
            // Needs activityRef set by a constructor and its activity still alive; otherwise the
            // !! calls throw.
            VideoChatActivity.start(
                activityRef!!.get()!!,
                isVideoCall,
                roomId, account
            )

            // account stays set after accepting, so later true signals more than 4000 ms apart
            // accept again.
            calling = false
        }

        fun refuse() {

            Log.d("VideoChatPresenter", "refuse start" + roomId + "-- " +account +"-- " + callType + sessionId)
            App.session?.refuseCall(roomId,account,callType,sessionId)
            // Clearing account stops onSignal from accepting until updateAccount sets it again.
            account = ""
            calling = false
        }

        @SuppressLint("CheckResult")
        fun uploadConsultationTime(beginTime: Long, endTime: Long){
            val request = mapOf(
                "consultationBeginTime" to beginTime,
                "consultationEndTime" to endTime,
                "relatedId" to relatedId,
            )

            RxRequests.postJson(
                "https://api.service.example/api/housekeeper/video/updateByRelatedId",
                request.toJson(),
                ApiConfig.buildHeaders(),
                BaseBean::class.java
            )
                .subscribe(::onUploadResult, ::onUploadError)
        }

        private fun onUploadResult(result: BaseBean){
            // Only the code "00000" counts as success; any other code is logged with the server
            // message.
            if(result.code == "00000"){
                Logger.debug("uploadChatTime success")
            }else{
                Logger.debug("uploadChatTime err "+result.message)
            }

        }

        private fun onUploadError(err: Throwable){
            Logger.error("VideoChatPresenter", err.message)
        }


    }

    fun dialAccount(account: String?) {
        releaseSignal()
        // When busy, login is skipped only if App.session exists and is online; App.session!!
        // throws when busy and the session is null.
        if (busy) {
            val session = App.session!!
            if (session.isOnline()) {
                return
            }
        }
        // A null account only resets the listener and does not log in.
        if (account != null) {
            signal.login(account)
        }
    }
}
