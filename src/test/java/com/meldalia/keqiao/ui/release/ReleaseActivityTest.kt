package com.meldalia.keqiao.ui.release

import app.release.ReleaseFragment
import mine.MineFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.BackendRule
import testsupport.awaitEquals
import testsupport.ids
import testsupport.row
import testsupport.mainScreen
import testsupport.openTab
import testsupport.opened
import testsupport.pick

/** My publications: the public filter of visits and of cases. */
@RunWith(RobolectricTestRunner::class)
class ReleaseActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun eachPublicFilterOfVisitsAndCasesListsItsItems() {
        val main = backend.mainScreen()
        main.openTab(4)
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.rvWorkModule.row(3).performClick()
        val release = opened(ReleaseActivity::class.java)

        // 全部, 公开, 不公开: visits, then cases
        listOf(listOf(listOf(202, 201, 205), listOf(201, 205), listOf(202)), listOf(listOf(303, 301), listOf(301), listOf(303)))
            .forEachIndexed { tab, lists ->
                if (tab == 1) release.binding.tabView.binding.tvTabRight.performClick()
                // Idling adds the fragment of the switched tab before it is taken by index.
                ShadowLooper.idleMainLooper()
                // The fragment index follows the tab: 0 for visits, 1 for cases.
                val page = release.supportFragmentManager.fragments.filterIsInstance<ReleaseFragment>()[tab]
                val list = page.binding.commonRecycler.rv
                awaitEquals(lists[0]) { list.ids() }
                for (position in 1..2) {
                    // Positions 1 and 2 of the status picker are 公开 and 不公开, matching lists[1] and
                    // lists[2].
                    pick(position) { page.binding.tvPublicStatus.performClick() }
                    awaitEquals(lists[position]) { list.ids() }
                }
            }
    }
}
