package com.meldalia.keqiao.ui.mine

import android.content.Intent
import android.net.Uri
import app.config.okLogPath
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import testsupport.BackendRule
import testsupport.mineTile
import testsupport.nextStarted
import testsupport.mainScreen

/** The Mine grid's long press, which shares the HTTP log. */
@RunWith(RobolectricTestRunner::class)
class AppModuleAdapterTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun newProcess() {
        // a process takes its log paths once (AppConstants) and Robolectric keeps them from the test that ran
        // first, so this test's device keeps that test's storage, as one device would
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(okLogPath.substringBefore("/Android/")))
    }

    @Test
    fun longPressingMyToolsSharesTheHttpLogThroughTheLogProvider() {
        val main = backend.mainScreen()
        main.mineTile("我的工具", long = true)
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val log = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI must come from the log provider's authority; a URI from any other provider would
        // not serve the log file.
        assertEquals("com.kqsf.zj.logCollector", log.authority)
        val text = main.contentResolver.openInputStream(log)!!.use { String(it.readBytes()) }
        // The sign-in done while opening the main screen must already be in the log, which shows
        // that the shared file is the live HTTP log.
        assertTrue(text.contains("/api/housekeeper/lawyer/login"))
    }
}
