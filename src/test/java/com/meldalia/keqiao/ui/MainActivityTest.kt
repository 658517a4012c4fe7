package com.meldalia.keqiao.ui

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.kqsf.zj.R
import com.meldalia.keqiao.App
import com.meldalia.keqiao.service.DownloadService
import dialog.AbsDialog
import me.leon.devsuit.android.SpHelper
import mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import testsupport.BackendRule
import testsupport.awaitUntil
import testsupport.data
import testsupport.mainScreen
import testsupport.signIn
import testsupport.tapGuarded

/** The main screen's own jobs: the update check, the daily health ping and the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication() as App


    @Test
    fun aNewerVersionAsksToUpdateAndConfirmingDownloadsItAndOpensTheInstaller() {
        // Allows package installs, which opening the installer needs.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // on a phone the public Download folder lies within external storage; Robolectric keeps them apart
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val main = backend.mainScreen()
        var update: AbsDialog? = null
        // The fragment exists before its dialog is shown, so the wait checks both.
        awaitUntil { update = main.supportFragmentManager.findFragmentByTag("update") as AbsDialog?; update?.dialog != null }
        assertEquals("发现新版本", update!!.dialog!!.findViewById<TextView>(R.id.tvTitle).text.toString())

        tapGuarded { update!!.dialog!!.findViewById<View>(R.id.tvConfirm).performClick() }
        var download: Intent? = null
        // Confirming only starts the download service. Robolectric does not run it, so it is built
        // and started by hand.
        awaitUntil { download = shadowOf(app).nextStartedService; download != null }
        Robolectric.buildIntentService(DownloadService::class.java, download).create().startCommand(0, 1)
        var install: Intent? = null
        // Drains the started activities until an ACTION_VIEW intent appears, skipping any others.
        awaitUntil { install = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; install != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("Stand-in package of version 2.4.4 from the backend stand-in; not a real APK.",
            app.contentResolver.openInputStream(install!!.data!!)!!.reader().readText())
    }

    @Test
    @Config(qualifiers = "w411dp") // five tabs do not share 411 pixels evenly
    fun aTapAtTheBarsRightEdgeOpensTheLastTab() {
        val main = backend.mainScreen()
        val bar = main.binding.bottom
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
            .forEach { bar.dispatchTouchEvent(MotionEvent.obtain(time, time, it, bar.width - 0.5f, 10f, 0)) }
        // Runs the tab switch that the tap posts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().isVisible)
    }

    @Test
    fun theFirstResumeOfTheDayPingsTheStandInAndASecondDoesNot() {
        backend.signIn()
        val active = { backend.data("/api/housekeeper/lawyer/selectByTelPhoneNumber?telPhoneNumber=13800000000")["lastActiveTime"].asString }
        val signedIn = active()
        Thread.sleep(1100) // the stand-in keeps times to the second
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // curr_date is stored once the day's ping is sent.
        awaitUntil { SpHelper.getInstance().contains("curr_date") }
        val pinged = active()
        assertNotEquals(signedIn, pinged)

        Thread.sleep(1100)
        main.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        assertEquals(pinged, active())
    }
}
