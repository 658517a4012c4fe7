package app.visit.mvp

import android.widget.TextView
import com.kqsf.zj.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.awaitEquals
import testsupport.feed
import testsupport.ids
import testsupport.row
import testsupport.mainScreen
import testsupport.openTab
import testsupport.pick
import testsupport.tapGuarded
import testsupport.visitsShown

/** The visit and case feeds: filters and likes. */
@RunWith(RobolectricTestRunner::class)
class VisitFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun visitFeedFiltersByResponsibilityAndCountyAndALikeCounts() {
        val visits = backend.mainScreen().feed()
        val list = visits.visitsShown()
        val likes = { list.row(list.ids().indexOf(201)).findViewById<TextView>(R.id.tvLike).text.toString() }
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
