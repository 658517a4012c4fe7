package com.meldalia.keqiao.ui.integral

import backend.editRows
import com.kqsf.zj.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.awaitShown
import testsupport.opened
import testsupport.mineTile
import testsupport.mainScreen
import testsupport.textsOf

/** Points: the records and sums of a month, as the Mine grid opens them (the stand-in's are of December 2026). */
@RunWith(RobolectricTestRunner::class)
class IntegralActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theMonthsRecordsAndTotalsShowAndTheArrowsChangeTheMonth() {
        backend.mainScreen().mineTile("我的积分")
        with(opened(IntegralActivity::class.java).binding) {
            // The records load asynchronously, so the titles are awaited before the month and
            // total sums are read.
            awaitShown { rvHis.textsOf(R.id.tvTitle) == listOf("预约超时未处理", "回复留言咨询", "发布走访记录", "每日登录") }
            assertEquals("当月合计：7", tvCurrentMonthScore.text.toString())
            assertEquals("总积分：45", tvIntegral.text.toString())

            // The left arrow steps back one month, and the sums checked below must then belong to
            // that earlier month's records.
            ivPre.performClick()
            awaitShown { rvHis.textsOf(R.id.tvTitle) == listOf("开展法治宣传讲座", "预约服务获满意评价") }
            assertEquals("11月 , ", tvMonth.text.toString())
            assertEquals("当月合计：15", tvCurrentMonthScore.text.toString())
        }
    }

    @Test
    fun theRulesOpenFromThePointsAndASectionOfOneRuleShowsIt() {
        // Keeps only the login rules, so the rule page has exactly one description to show.
        backend.server.editRows("integralRules") { retainAll { it["mode"].asString == "登录" } }
        backend.mainScreen().mineTile("我的积分")
        opened(IntegralActivity::class.java).binding.tvRule.performClick()
        with(opened(IntegralRuleActivity::class.java).binding) {
            awaitShown { rv.textsOf(R.id.tvDescribe) == listOf("每日首次登录") }
        }
    }
}
