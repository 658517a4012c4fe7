package com.meldalia.keqiao.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.kqsf.zj.R
import com.meldalia.keqiao.App
import com.meldalia.keqiao.ui.guide.GuideActivity
import com.meldalia.keqiao.ui.login.LoginActivity
import com.meldalia.keqiao.ui.splash.SplashActivity
import com.meldalia.lawyermanager.bean.user
import dialog.AbsDialog
import me.leon.devsuit.android.SpHelper
import mine.MineFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.mainScreen
import testsupport.tab
import testsupport.awaitUntil
import testsupport.nextStarted
import testsupport.signIn
import testsupport.tapGuarded

/** The start path: consent, guide, login, the main screen, kick-out and logout. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val phone = "13800000000"


    /**
     * setup() drives the activity through create, start and resume to visible.
     */
    private fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /**
     * Works only once the dialog fragment has shown its dialog, as the !! requires.
     */
    private fun AbsDialog.click(id: Int) = dialog!!.findViewById<View>(id).performClick()

    @Test
    fun firstLaunchAsksForConsentAndAcceptingStartsTheLibrariesAndOpensTheGuide() {
        val splash = launch(SplashActivity::class.java)
        val consent = splash.supportFragmentManager.findFragmentByTag("privacy") as AbsDialog
        assertTrue(consent.dialog!!.isShowing)

        consent.click(R.id.tvConfirm)
        assertTrue(SpHelper.getInstance().getBoolean("has_show_privacy"))
        // A non-empty registration id shows that accepting consent started push.
        assertTrue(JPushInterface.getRegistrationID(app).isNotEmpty())
        assertEquals(GuideActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val splash = launch(SplashActivity::class.java)
        (splash.supportFragmentManager.findFragmentByTag("privacy") as AbsDialog).click(R.id.tvCancel)
        assertTrue(splash.isFinishing)
        // Refusing stores nothing, so the next launch asks for consent again.
        assertFalse(SpHelper.getInstance().contains("has_show_privacy"))
    }

    @Test
    fun theGuideLeadsToLogin() {
        val guide = launch(GuideActivity::class.java)
        guide.binding.btnGoIndex.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(SpHelper.getInstance().getBoolean("login_first"))
    }

    @Test
    fun loginNeedsAPhoneNumberAndWithTheSmsCodeOpensTheMainScreenWithItsFiveTabs() {
        // This test skips consent, so it starts the libraries here.
        app.initLibraries()
        val login = launch(LoginActivity::class.java)
        tapGuarded { login.binding.btnLogin.performClick() }
        assertEquals(login.getString(R.string.input_phone_country_code), ShadowToast.getTextOfLatestToast())
        assertNull(backend.server.verifyCode(phone))

        with(login.binding) {
            etAccount.setText(phone)
            tvGetVerifyCode.performClick()
            awaitUntil { backend.server.verifyCode(phone) != null }
            etVerifyCode.setText(backend.server.verifyCode(phone))
            cbAgree.isChecked = true
            tapGuarded { btnLogin.performClick() }
        }
        val next = nextStarted()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(phone, user()!!.cellphoneNumber)

        // The main screen is built from the intent login started.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(5, main.binding.bottom.itemCount)
        // The container holds the first tab's fragment.
        assertNotNull(main.supportFragmentManager.findFragmentById(R.id.container))
    }

    @Test
    fun signingInOnAnotherDeviceKicksTheUserOutAndConfirmingOpensLogin() {
        backend.signIn()
        // another device signs in with the same account
        val client = OkHttpClient()
        client.newCall(Request.Builder().url(backend.server.origin() + "/api/housekeeper/lawyer/verifyCode?phone=$phone").build()).execute().close()
        val body = """{"telPhoneNumber":"$phone","code":"${backend.server.verifyCode(phone)}","equipmentCode":"another-device"}"""
        client.newCall(Request.Builder().url(backend.server.origin() + "/api/housekeeper/lawyer/login")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close()

        // the first tab's list request is answered with the kick-out code
        val main = launch(MainActivity::class.java)
        var kickOut: AbsDialog? = null
        awaitUntil { kickOut = main.supportFragmentManager.findFragmentByTag("kickout") as AbsDialog?; kickOut?.dialog != null }
        // The user is cleared in memory as soon as the kick-out shows, before it is confirmed.
        assertNull(App.user)

        kickOut!!.click(R.id.tvConfirm)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        // The saved user is gone only after confirming.
        assertNull(user())
        assertTrue(main.isFinishing)
    }

    @Test
    fun logoutFromMineReturnsToLogin() {
        val main = backend.mainScreen()
        val mine = main.tab<MineFragment>(4)

        mine.binding.btnExit.performClick()
        // The confirm dialog is shown by a posted step, so the looper runs before the lookup.
        shadowOf(main.mainLooper).idle()
        // The logout dialog belongs to the tab's child fragment manager, not the activity's.
        tapGuarded { (mine.childFragmentManager.findFragmentByTag("logout") as AbsDialog).click(R.id.tvConfirm) }
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertNull(App.user)
        assertNull(user())
        assertTrue(main.isFinishing)
    }
}
