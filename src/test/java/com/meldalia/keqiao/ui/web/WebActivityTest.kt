package com.meldalia.keqiao.ui.web

import app.tool.view.ToolFragment
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.mine.AboutActivity
import com.meldalia.keqiao.ui.tools.ToolsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.BackendRule
import testsupport.opened
import testsupport.mineTile
import testsupport.mainScreen

/** The web pages the tools and about screens open, and their downloads. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @get:Rule
    val backend = BackendRule()

    /** The address the web screen opened by [tap] asks its WebView to load. */
    private fun loads(tap: () -> Boolean): String {
        // opened skips started screens up to the first WebActivity, so each tap must start its own
        // page.
        tap()
        // lastLoadedUrl is the last address passed to the WebView. Robolectric fetches nothing.
        return shadowOf(opened(WebActivity::class.java).binding.web).lastLoadedUrl
    }

    @Test
    fun eachToolAndAboutRowLoadsItsPage() {
        val main = backend.mainScreen()
        main.mineTile("我的工具")
        // The tools screen shows its rows through the ToolFragment in flContent.
        val tools = (opened(ToolsActivity::class.java).supportFragmentManager.findFragmentById(R.id.flContent) as ToolFragment).binding
        assertEquals("https://web.service.example/#/intelligentDocument", loads { tools.clDocument.performClick() })
        assertEquals("https://web.service.example/#/lawRuleIndex", loads { tools.clLaw.performClick() })
        assertEquals("https://h5.service.example/#/snAccident", loads { tools.clCalculate.performClick() })

        main.mineTile("关于我们")
        val about = opened(AboutActivity::class.java).binding
        assertEquals("https://portal.example/#/agreement", loads { about.sivProtocol.performClick() })
        assertEquals("https://portal.example/#/privacyPolicy", loads { about.sivPrivacy.performClick() })
    }

    @Test
    fun aDownloadThatNoAppOpensLeavesThePageOpen() {
        backend.mainScreen().mineTile("我的工具")
        (opened(ToolsActivity::class.java).supportFragmentManager.findFragmentById(R.id.flContent) as ToolFragment).binding.clDocument.performClick()
        val page = opened(WebActivity::class.java)
        // With this set, starting an activity that no app resolves throws, as it does on a phone.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // a phone without an app for the link
        // The page must absorb that failure and stay open.
        shadowOf(page.binding.web).downloadListener.onDownloadStart("blob:https://web.service.example/1", "", "", "application/pdf", 1)
        assertFalse(page.isFinishing)
    }
}
