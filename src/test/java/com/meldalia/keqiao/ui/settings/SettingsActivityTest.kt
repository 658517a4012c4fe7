package com.meldalia.keqiao.ui.settings

import app.ui.message.MessageFragment
import com.meldalia.keqiao.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.mainScreen
import testsupport.awaitUntil
import testsupport.choose
import testsupport.openMessages
import testsupport.opened
import testsupport.row

/** Settings, opened by the message tab's toolbar icon: saving without a change, and a changed window and switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun unchangedSettingsAreNotSentAndAChangedWindowAndSwitchReachTheStandIn() {
        val main = backend.mainScreen()
        main.openMessages(0)
        val messages = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        messages.binding.toolbarMsg.titleLayout.binding.ivRight.performClick()
        val settings = opened(SettingsActivity::class.java)
        val save = settings.toolbarBinding.titleLayout.binding.tvRight

        // Saving before any change must be refused locally with a toast.
        save.performClick()
        assertEquals("您未修改任何设置", ShadowToast.getTextOfLatestToast())

        with(settings.binding) {
            // Toggling sw1 is expected to store videoConsultSwitch as 2.
            sw1.performClick()
            tvVideoStartTime.performClick()
            // Only the start time becomes 10:30; the end time stays 21:00, so the stored window is
            // "10:30-21:00".
            choose(10, 30)
        }
        save.performClick()
        awaitUntil { settings.isFinishing }
        val lawyer = backend.row("lawyers", 1)
        assertEquals(2, lawyer["videoConsultSwitch"].asInt)
        assertEquals("10:30-21:00", lawyer["consultTimeConfiguration"].asString)
    }
}
