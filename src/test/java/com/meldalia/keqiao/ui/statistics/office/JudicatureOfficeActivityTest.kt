package com.meldalia.keqiao.ui.statistics.office

import app.statistics.AreaListFragment
import app.statistics.ServiceStatisticsTypeFragment
import app.statistics.StatisticsFragment
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.statistics.adviser.LegalAdviserActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.awaitShown
import testsupport.opened
import testsupport.mainScreen
import testsupport.row
import testsupport.rowWith
import testsupport.tab
import testsupport.textsOf
import visitlist.VisitListFragment

/** The office page and the adviser page, each with its visit list, as the statistics tab opens them. */
@RunWith(RobolectricTestRunner::class)
class JudicatureOfficeActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theOfficePageListsTheOfficesVisitsAndItsAdviserPageTheAdvisersVisits() {
        val stats = backend.mainScreen().tab<StatisticsFragment>(3)
        // Lazy because the nested fragments exist only after the statistics tab loads; a failed
        // lookup is tried again on the next access, since lazy caches only a value.
        val offices by lazy {
            // single { isResumed } picks the visible page among the attached type fragments and
            // area fragments.
            stats.childFragmentManager.fragments.filterIsInstance<ServiceStatisticsTypeFragment>().single { it.isResumed }
                .childFragmentManager.fragments.filterIsInstance<AreaListFragment>().single { it.isResumed }.binding.rv
        }
        awaitShown { offices.rowWith("府山司法所") != null }
        offices.rowWith("府山司法所")!!.performClick()

        // the office of another lawyer than the one signed in: 王志刚's visit
        val office = opened(JudicatureOfficeActivity::class.java)
        val officeVisits = office.supportFragmentManager.fragments.filterIsInstance<VisitListFragment>().single().binding.rv
        awaitShown { officeVisits.textsOf(R.id.tvContent) == listOf("在府山社区开展防范电信诈骗宣传，发放资料200份。") }
        // The office page lists only that office's adviser, who is also the author of the visit
        // above.
        awaitShown { office.binding.rvAdviser.textsOf(R.id.tvAdviser) == listOf("王志刚") }

        office.binding.rvAdviser.row(0).performClick()
        val adviser = opened(LegalAdviserActivity::class.java)
        val adviserVisits = adviser.supportFragmentManager.fragments.filterIsInstance<VisitListFragment>().single().binding.rv
        awaitShown { adviserVisits.textsOf(R.id.tvName) == listOf("王志刚") }
    }
}
