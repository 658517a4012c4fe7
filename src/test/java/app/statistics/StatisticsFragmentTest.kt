package app.statistics

import androidx.recyclerview.widget.RecyclerView
import backend.editLawyer
import com.kqsf.zj.R
import com.meldalia.lawyermanager.bean.user
import mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.awaitShown
import testsupport.awaitUntil
import testsupport.mainScreen
import testsupport.openTab
import testsupport.tab
import testsupport.textsOf

/** The service statistics tab: offices and advisers of each county. */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    @get:Rule
    val backend = BackendRule()

    /** The page of the kind chosen by the outer tabs. */
    private fun StatisticsFragment.kind() =
        childFragmentManager.fragments.filterIsInstance<ServiceStatisticsTypeFragment>().single { it.isResumed }

    /** Waits until that page's shown list shows [names] in its view [id]. */
    private fun StatisticsFragment.shows(id: Int, vararg names: String) = awaitShown {
        // Only the resumed page of each pager is read, since other pages may exist but be hidden.
        val list: RecyclerView = kind().childFragmentManager.fragments.filterIsInstance<AreaListFragment>().single { it.isResumed }.binding.rv
        list.textsOf(id) == names.toList()
    }

    @Test
    fun switchingCountyListsThatCountysOfficesAndAdvisers() {
        val stats = backend.mainScreen().tab<StatisticsFragment>(3)
        // Waits until both county tabs exist before reading them.
        awaitShown { stats.kind().binding.tab.tabCount == 2 }
        assertEquals("越城区", stats.kind().binding.tab.getTabAt(0)!!.text)
        stats.shows(R.id.tvJudicatureOffice, "府山司法所")
        stats.kind().binding.tab.getTabAt(1)!!.view.performClick()
        stats.shows(R.id.tvJudicatureOffice, "柯桥司法所", "华舍司法所")

        // Outer tab 1 switches the kind from offices to advisers.
        stats.binding.tab.getTabAt(1)!!.view.performClick()
        stats.shows(R.id.tvAdviser, "王志刚")
        stats.kind().binding.tab.getTabAt(1)!!.view.performClick()
        stats.shows(R.id.tvAdviser, "张明远", "李婉清")
    }

    @Test
    fun aCountyChangedOnTheServerIsTakenUpOnReturnBeforeTheAdviserPageWasShown() {
        val main = backend.mainScreen()
        val stats = main.tab<StatisticsFragment>(3)
        stats.shows(R.id.tvJudicatureOffice, "府山司法所")
        // The county changes on the server after the office page loaded but before the adviser
        // page was ever shown.
        backend.server.editLawyer(1, "countyCode", "330602")
        // Opening the profile tab reloads the user, which picks up the new county.
        main.tab<MineFragment>(4)
        awaitUntil { user()?.countyCode == "330602" }

        main.openTab(3)
        stats.binding.tab.getTabAt(1)!!.view.performClick()
        stats.shows(R.id.tvAdviser, "张明远", "王志刚") // the lawyer now advises in 越城区 too
    }
}
