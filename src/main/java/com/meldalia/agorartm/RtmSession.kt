package com.meldalia.agorartm

import android.content.Context
import app.contract.ProfileView
import app.util.Logger
import com.meldalia.keqiao.ui.chat.CallingActivity
import config.AgoraConfig
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmStatusCode
import io.agora.rtm.SendMessageOptions
import me.leon.rxbus.RxBus as EventBus
import org.json.JSONObject
import videochat.ChatAnalytics
import videochat.EventMessage

/**
 * The signalling session of the video consultation (App.session), over Agora RTM: it logs the
 * lawyer in, rings on a citizen's invitation, answers it, and hands the peer's messages to the
 * call screens by the event bus.
 */
class RtmSession(private val context: Context) : ProfileView, RtmClientListener, RtmCallEventListener {

    /**
     * Created once per session with this object as the client listener, so connection changes and
     * peer messages arrive here.
     */
    private val client = RtmClient.createInstance(context, AgoraConfig.getAppId(), this)

    private var online = false

    /** The invitation that rings, until it is answered or canceled. */
    private var invitation: RemoteInvitation? = null

    init {
        // Without this call listener no remote invitation reaches onRemoteInvitationReceived, and
        // nothing rings.
        client.rtmCallManager.setEventListener(this)
    }

    /** The session tells its news by the event bus; a listener has nothing to hear. */
    override fun setListener(listener: ProfileView.Listener) {}

    override fun login(account: String) {
        client.login(null, account, result("login $account"))
    }

    override fun isOnline(): Boolean = online

    /** Accepts the invitation of [account], the caller, and follows whether the caller stays. */
    override fun acceptCall(roomId: String, account: String, callType: Int, sessionId: String) {
        answer(account)?.let {
            client.rtmCallManager.acceptRemoteInvitation(it, result("accept $roomId"))
            // Subscribing to the caller lets onPeersOnlineStatusChanged report when the caller
            // drops out of the accepted call.
            client.subscribePeersOnlineStatus(setOf(it.callerId), result("subscribe $account"))
        }
    }

    /** Refuses the invitation of [account], the caller. */
    override fun refuseCall(roomId: String, account: String, callType: Int, sessionId: String) {
        answer(account)?.let { client.rtmCallManager.refuseRemoteInvitation(it, result("refuse $roomId")) }
    }

    override fun sendMessage(peerId: String, message: String) {
        client.sendMessageToPeer(peerId, client.createMessage(message), SendMessageOptions(), result("send $peerId"))
    }

    /**
     * Clears the ringing invitation on every call, even when the caller does not match; a second
     * accept or refuse then finds null and sends nothing.
     */
    private fun answer(caller: String): RemoteInvitation? =
        invitation?.takeIf { it.callerId == caller }.also { invitation = null }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        Logger.d("RtmSession", "connection $state reason $reason")
        // Every other state, reconnecting included, counts as offline.
        online = state == RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED
    }

    /** The peer's state JSON goes to the call screen; its end of the chat ends the call. */
    override fun onMessageReceived(message: RtmMessage, peerId: String) {
        if (JSONObject(message.text).optString("cmd") == "forceEndChat") {
            EventBus.getDefault().post(false)
        } else {
            EventBus.getDefault().post(EventMessage(2, message.text))
        }
    }

    override fun onPeersOnlineStatusChanged(peersStatus: Map<String, Int>) {
        // Each peer whose state is anything but online is posted on its own as EventMessage(3,
        // peerId), whether it is offline or unreachable.
        peersStatus.filterValues { it != RtmStatusCode.PeerOnlineState.PEER_ONLINE_STATE_ONLINE }
            .keys.forEach { EventBus.getDefault().post(EventMessage(3, it)) }
    }

    /** Content: {"callType": 1 video or 0 voice, "sessionId", "relatedId", "location"}. */
    override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {
        // Stored first so accept and refuse can find it; a newer invitation replaces one that is
        // still ringing.
        invitation = remoteInvitation
        val content = JSONObject(remoteInvitation.content)
        ChatAnalytics.updateAccount(remoteInvitation.callerId)
        ChatAnalytics.roomId = remoteInvitation.channelId
        // optInt gives 0 when callType is missing, so such a call rings as voice.
        ChatAnalytics.callType = content.optInt("callType")
        ChatAnalytics.sessionId = content.optString("sessionId")
        ChatAnalytics.relatedId = content.optString("relatedId")
        CallingActivity.start(context, ChatAnalytics.callType == 1, content.optString("location"))
    }

    override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation) {
        // Only the matching invitation is cleared, but the canceled event is posted for any
        // cancel.
        if (invitation == remoteInvitation) invitation = null
        EventBus.getDefault().post(EventMessage(1, "canceled"))
    }

    override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String) {}

    override fun onLocalInvitationRefused(localInvitation: LocalInvitation, response: String) {}

    override fun onLocalInvitationFailure(localInvitation: LocalInvitation, errorCode: Int) {}

    /**
     * Results are only logged; a failed login, accept or send changes no state and is not retried.
     */
    private fun result(what: String) = object : ResultCallback<Void> {
        override fun onSuccess(responseInfo: Void?) = Logger.d("RtmSession", "$what ok")

        override fun onFailure(errorInfo: ErrorInfo) = Logger.d("RtmSession", "$what failed: $errorInfo")
    }
}
