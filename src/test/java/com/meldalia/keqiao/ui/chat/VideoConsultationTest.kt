package com.meldalia.keqiao.ui.chat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import app.autostart.RebootStore
import backend.rows
import com.meldalia.keqiao.App
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.evaluation.EvaluationNotesActivity
import config.AgoraConfig
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import me.leon.keeplive.ExactWorkService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BackendRule
import testsupport.awaitUntil
import testsupport.opened
import testsupport.signIn
import testsupport.started

/** Incoming consultations: a citizen's signalling client in this process calls the signed-in lawyer. */
@RunWith(RobolectricTestRunner::class)
class VideoConsultationTest {

    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** A signalling client: the citizen who calls, or the lawyer on another device. */
    private inner class Peer(id: String) : RtmClientListener, RtmCallEventListener {
        val client: RtmClient = RtmClient.createInstance(app, AgoraConfig.getAppId(), this)
        var answer = ""
        val messages = mutableListOf<String>()

        init {
            client.rtmCallManager.setEventListener(this)
            // Logs in with a null token under the given id.
            client.login(null, id, null)
        }

        /**
         * The invitation content is what the calling screen reads. The location is shown as the
         * caller's place.
         */
        fun call(callee: String, channel: String): LocalInvitation =
            client.rtmCallManager.createLocalInvitation(callee).apply {
                channelId = channel
                content = """{"callType":1,"sessionId":"s-$channel","relatedId":"$channel","location":"湖塘街道西渡村"}"""
                client.rtmCallManager.sendLocalInvitation(this, null)
            }

        override fun onLocalInvitationAccepted(localInvitation: LocalInvitation, response: String) { answer = "accepted" }
        override fun onLocalInvitationRefused(localInvitation: LocalInvitation, response: String) { answer = "refused" }
        override fun onMessageReceived(message: RtmMessage, peerId: String) { messages += message.text }
        override fun onLocalInvitationFailure(localInvitation: LocalInvitation, errorCode: Int) {}
        override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation) {}
        override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation) {}
        override fun onConnectionStateChanged(state: Int, reason: Int) {}
        override fun onPeersOnlineStatusChanged(peersStatus: Map<String, Int>) {}
    }


    /** Signs in and opens the main screen, which logs the signalling session in as the lawyer. */
    private fun mainScreenOnline() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        awaitUntil { App.session!!.isOnline() }
    }

    /**
     * The lawyer's signalling id is the user id as text.
     */
    private fun lawyer() = App.user!!.id.toString()

    private fun ringing(peer: Peer, channel: String): CallingActivity {
        peer.call(lawyer(), channel)
        return opened(CallingActivity::class.java)
    }

    @Test
    fun anInvitationRingsWithTheCallersPlaceAndTheCallersCancelClosesIt() {
        backend.signIn()
        mainScreenOnline()
        val citizen = Peer("citizen-1")
        val invitation = citizen.call(lawyer(), "room_701")
        // Only the intent is taken, so its extras are checked before the screen is built from it.
        val intent = started(CallingActivity::class.java)
        assertTrue(intent.getBooleanExtra("isVideo", false))
        val calling = Robolectric.buildActivity(CallingActivity::class.java, intent).setup().get()
        assertTrue(calling.binding.tvFromPlace.text.contains("湖塘街道西渡村"))
        assertTrue(App.isCalling)

        // The caller withdraws the invitation, which should close the ringing screen.
        citizen.client.rtmCallManager.cancelLocalInvitation(invitation, null)
        awaitUntil { calling.isFinishing }
    }

    @Test
    fun refusingTellsTheCaller() {
        backend.signIn()
        mainScreenOnline()
        val citizen = Peer("citizen-2")
        val calling = ringing(citizen, "room_701")
        calling.binding.tvRefuse.performClick()
        awaitUntil { citizen.answer == "refused" }
        assertTrue(calling.isFinishing)
    }

    @Test
    fun answeringOpensTheCallWithTheCallerAndHangingUpStoresItsDurationAndNote() {
        backend.signIn()
        mainScreenOnline()
        // Both permissions are granted up front, so the call starts without asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val citizen = Peer("citizen-3")
        var lawyerJoined = false
        // This second engine joins the same channel as the caller's side. Its onUserJoined fires
        // when the app joins.
        RtcEngine.create(app, AgoraConfig.getAppId(), object : IRtcEngineEventHandler() {
            override fun onUserJoined(uid: Int, elapsed: Int) { lawyerJoined = true }
        }).apply { enableVideo(); joinChannel(null, "room_701", null, 0) }

        ringing(citizen, "room_701").binding.tvAccept.performClick()
        val intent = started(VideoChatActivity::class.java)
        assertEquals("room_701", intent.getStringExtra("channel"))
        awaitUntil { citizen.answer == "accepted" }
        val call = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup()
        // One remote view means the other side's video is shown.
        awaitUntil { lawyerJoined && call.get().binding.remoteVideoViewContainer.childCount == 1 }

        call.get().binding.tvHandFree.performClick()
        assertTrue(call.get().isFinishing)
        // Drives the screen through destroy, so its teardown runs as on a device.
        call.pause().stop().destroy()
        val consultation = backend.server.rows("videoConsultations").single { it["relatedId"].asString == "room_701" }
        awaitUntil { consultation["status"].asInt == 1 }
        awaitUntil { citizen.messages.isNotEmpty() }
        // Hanging up sends the caller exactly one end-of-chat command.
        assertEquals("""{"cmd":"forceEndChat"}""", citizen.messages.single())

        val notes = opened(EvaluationNotesActivity::class.java)
        notes.binding.etNotes.setText("咨询宅基地纠纷，已告知调解途径。")
        notes.toolbarBinding.titleLayout.binding.tvRight.performClick()
        awaitUntil { notes.isFinishing }
        // The note is stored on the same consultation row.
        assertEquals("咨询宅基地纠纷，已告知调解途径。", consultation["note"].asJsonObject["content"].asString)
    }

    @Test
    fun grantingTheMicrophoneWhenAskedStartsTheCall() {
        backend.signIn()
        mainScreenOnline()
        // Only the camera is granted, so the screen must ask for the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var lawyerJoined = false
        RtcEngine.create(app, AgoraConfig.getAppId(), object : IRtcEngineEventHandler() {
            override fun onUserJoined(uid: Int, elapsed: Int) { lawyerJoined = true }
        }).joinChannel(null, "room_702", null, 0)

        ringing(Peer("citizen-4"), "room_702").binding.tvAccept.performClick()
        val call = Robolectric.buildActivity(VideoChatActivity::class.java, started(VideoChatActivity::class.java)).setup()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(call.get()).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric does not deliver permission results, so the callback is called by hand with
        // the screen's request code 22.
        call.get().onRequestPermissionsResult(22, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        awaitUntil { lawyerJoined }
        call.pause().stop().destroy()
    }

    @Test
    fun withoutAVideoAppIdTheAnsweredCallClosesInsteadOfStarting() {
        backend.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val appId = AgoraConfig.getAppId()
        // AgoraConfig is process-wide, so the finally restores the id for later tests.
        AgoraConfig.setAppId("")
        try {
            App.isChatting = true // as answering sets it
            val intent = Intent().putExtra("channel", "room_703").putExtra("isVideo", true).putExtra("remoteId", "citizen-5")
            val call = Robolectric.buildActivity(VideoChatActivity::class.java, intent).setup()
            assertTrue(call.get().isFinishing)
            call.pause().stop().destroy()
        } finally {
            AgoraConfig.setAppId(appId)
        }
    }

    @Test
    fun backOnANewNoteWithTextAsksBeforeLeaving() {
        backend.signIn()
        // Opens a new note: not from the list, with no note text or related id yet.
        val intent = Intent().putExtra("fromList", false).putExtra("noteString", "").putExtra("relatedId", "")
        val notes = Robolectric.buildActivity(EvaluationNotesActivity::class.java, intent).setup().get()
        notes.binding.etNotes.setText("咨询宅基地纠纷")
        notes.onBackPressed()
        // Back posts the confirm dialog, so the looper runs before the checks.
        shadowOf(notes.mainLooper).idle()
        assertFalse(notes.isFinishing)
        assertNotNull(notes.supportFragmentManager.findFragmentByTag("notes"))
    }

    @Test
    fun leavingTheMainScreenStartsTheKeepAliveWhoseHeartbeatLogsTheSessionInAgain() {
        backend.signIn()
        val main = mainScreenOnline()
        main.pause().stop()
        // Leaving the main screen turns on start-on-reboot.
        assertTrue(RebootStore.isStartOnReboot(app))
        assertEquals(ExactWorkService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // the lawyer's account signs in on another device, which takes the session offline
        Peer(lawyer())
        awaitUntil { !App.session!!.isOnline() }
        // One heartbeat is run by hand.
        Robolectric.buildService(ExactWorkService::class.java).create().startCommand(0, 1)
        awaitUntil { App.session!!.isOnline() }
        // Logging in again keeps the main screen open.
        assertFalse(main.get().isFinishing)
    }
}
