package com.meldalia.keqiao.receiver

import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.meldalia.keqiao.App
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.chat.CallingActivity
import com.meldalia.keqiao.ui.splash.SplashActivity
import me.leon.devsuit.android.SpHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BackendRule
import testsupport.awaitUntil
import testsupport.signIn

/** Push: the alias of a signed-in user, and where opening a notification leads. */
@RunWith(RobolectricTestRunner::class)
class PushReceiverTest {

    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * These flags are static and outlive a test in the same process, so each test starts as a
     * fresh process would.
     */
    @Before
    fun newProcess() {
        App.isCalling = false
        App.isChatting = false
    }

    @After
    fun callEnds() {
        // The second test leaves a call ringing. Without this reset, later tests would open the
        // calling screen.
        App.isCalling = false
    }

    @Test
    fun startingSignedInRegistersWithPushAndSetsTheAliasToTheUsersId() {
        backend.signIn()
        // Consent and the guide are marked as done, so the splash goes straight to the main
        // screen.
        SpHelper.getInstance().put("has_show_privacy", true)
        SpHelper.getInstance().put("login_first", true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // By the time the splash hands over to the main screen, push registration has run.
        awaitUntil { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals(JPushInterface.getRegistrationID(app), App.registrationId)
        // the alias the push SDK (its stand-in) holds for this install
        val alias = app.getSharedPreferences("cn.jpush.android", Context.MODE_PRIVATE).getString("alias", null)
        assertEquals(App.user!!.id.toString(), alias)
    }

    @Test
    fun openingANotificationStartsTheMainScreenOrWhileACallRingsTheCallingScreen() {
        // With no call ringing, the notification opens the main screen.
        PushReceiver().onNotifyMessageOpened(app, NotificationMessage())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        App.isCalling = true
        PushReceiver().onNotifyMessageOpened(app, NotificationMessage())
        assertEquals(CallingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
