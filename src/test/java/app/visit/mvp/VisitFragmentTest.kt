package app.visit.mvp

import android.widget.TextView
import backend.editRows
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.kqsf.zj.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.awaitEquals
import testsupport.awaitUntil
import testsupport.feed
import testsupport.ids
import testsupport.row
import testsupport.mainScreen
import testsupport.openTab
import testsupport.pick
import testsupport.tapGuarded
import testsupport.visitsShown

/** The visit and case feeds: filters, likes and paging. */
@RunWith(RobolectricTestRunner::class)
class VisitFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun visitFeedFiltersByResponsibilityAndCountyAndALikeCounts() {
        val visits = backend.mainScreen().feed()
        val list = visits.visitsShown()
        // The count is read by visit id rather than by position, so it still finds visit 201 after
        // a filter reorders or shrinks the list.
        val likes = { list.row(list.ids().indexOf(201)).findViewById<TextView>(R.id.tvLike).text.toString() }
        // The like is tapped on row 2 and read back through visit 201, so the check holds only
        // while row 2 shows that visit.
        tapGuarded { list.row(2).findViewById<TextView>(R.id.tvLike).performClick() }
        awaitEquals("3", likes)

        // 法治宣传 of 柯桥区; the list comes again from the stand-in, with the like
        pick(1) { tapGuarded { visits.binding.rlResp.performClick() } }
        awaitEquals(listOf(201, 205)) { list.ids() }
        awaitEquals("3", likes)

        // 越城区
        pick(1) { tapGuarded { visits.binding.rlArea.performClick() } }
        awaitEquals(listOf(204)) { list.ids() }
    }

    @Test
    fun aNextPageThatComesBackEmptyKeepsTheVisitsShown() {
        backend.server.editRows("visits") {
            val own = first { it["id"].asInt == 202 }
            // Seven copies of visit 202, ids 210 to 216, each with its own create time, push the
            // list past one page.
            repeat(7) { n -> add(own.deepCopy().apply { addProperty("id", 210 + n); addProperty("createTime", "2026-10-0${n + 1} 09:00:00") }) }
        }
        val list = backend.mainScreen().feed().binding.commonRecycler.rv
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Ten rows are a full first page, so one more visit is left for the second page.
        awaitUntil { list.ids().size == 10 }
        backend.server.editRows("visits") { removeAll { it["id"].asInt == 210 } } // the one visit of page 2 is deleted meanwhile

        list.row(adapter.itemCount - 1) // the list's end, which asks for the next page
        // The wait ends when load-more reports the end or the row count moves, so a wrongly
        // appended page fails the assert below instead of hanging.
        awaitUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End || list.ids().size != 10 }
        assertEquals(10, list.ids().size)
    }

    @Test
    fun caseTabListsCasesAndFiltersByCaseType() {
        val main = backend.mainScreen()
        main.openTab(1)
        val cases = main.feed()
        val list = cases.binding.commonRecycler.rv
        awaitEquals(listOf(303, 302, 301)) { list.ids() }

        // 土地承包
        pick(2) { tapGuarded { cases.binding.rlResp.performClick() } }
        awaitEquals(listOf(301)) { list.ids() }
    }
}
