package app.statistics

import androidx.recyclerview.widget.RecyclerView
import com.kqsf.zj.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.awaitShown
import testsupport.mainScreen
import testsupport.tab
import testsupport.textsOf

/** The service statistics tab: offices and advisers of each county. */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun switchingCountyListsThatCountysOfficesAndAdvisers() {
        val stats = backend.mainScreen().tab<StatisticsFragment>(3)
        // the page of the kind chosen by the outer tabs, and its county tabs and shown list
        fun kind() = stats.childFragmentManager.fragments.filterIsInstance<ServiceStatisticsTypeFragment>().single { it.isResumed }
        fun list(): RecyclerView = kind().childFragmentManager.fragments.filterIsInstance<AreaListFragment>().single { it.isResumed }.binding.rv
        fun shows(id: Int, vararg names: String) = awaitShown { list().textsOf(id) == names.toList() }

        awaitShown { kind().binding.tab.tabCount == 2 }
        assertEquals("越城区", kind().binding.tab.getTabAt(0)!!.text)
        shows(R.id.tvJudicatureOffice, "府山司法所")
        kind().binding.tab.getTabAt(1)!!.view.performClick()
        shows(R.id.tvJudicatureOffice, "柯桥司法所", "华舍司法所")

        stats.binding.tab.getTabAt(1)!!.view.performClick()
        shows(R.id.tvAdviser, "王志刚")
        kind().binding.tab.getTabAt(1)!!.view.performClick()
        shows(R.id.tvAdviser, "张明远", "李婉清")
    }
}
