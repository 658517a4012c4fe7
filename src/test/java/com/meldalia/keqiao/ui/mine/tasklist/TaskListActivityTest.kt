package com.meldalia.keqiao.ui.mine.tasklist

import app.tasklist.TaskListFragment
import backend.editRows
import com.kqsf.zj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.awaitShown
import testsupport.awaitUntil
import testsupport.choose
import testsupport.opened
import testsupport.mineTile
import testsupport.mainScreen
import testsupport.textsOf

/** The task list: one tab per village of the chosen year (the stand-in's lists are of 2026 and 2025). */
@RunWith(RobolectricTestRunner::class)
class TaskListActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun anotherVillageOrYearListsItsTasks() {
        backend.mainScreen().mineTile("任务清单")
        val tasks = opened(TaskListActivity::class.java)
        fun shows(vararg names: String) = awaitShown {
            // The tab fragments stay attached, and only the visible one is resumed; each task's
            // text is cut at its first space to keep just the name.
            tasks.supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().single { it.isResumed }
                .binding.rv.textsOf(R.id.tvTask).map { it.substringBefore(' ') } == names.toList()
        }
        shows("法治宣传", "法律体检", "修订村规民约")
        assertEquals("华舍村", tasks.binding.tab.getTabAt(1)!!.text)

        tasks.binding.tab.getTabAt(1)!!.view.performClick()
        shows("法治宣传", "矛盾纠纷调处")

        tasks.toolbarBinding.titleLayout.rightTV1.performClick()
        // Picks the second entry of the year filter, which must show as 2025.
        choose(1)
        assertEquals("2025", tasks.binding.tvFilter.text.toString())
        shows("法治宣传", "法律体检")
    }

    @Test
    fun aCurrentYearWithoutTasksShowsTheEmptyPage() {
        // Removing every 2026 list leaves the default year with no tasks, so the empty page must
        // show.
        backend.server.editRows("taskLists") { removeAll { it["year"].asInt == 2026 } }
        backend.mainScreen().mineTile("任务清单")
        val tasks = opened(TaskListActivity::class.java)
        awaitUntil { tasks.binding.tvFilter.text.toString() == "2026" }
        assertTrue(tasks.binding.tvEmpty.isShown)
    }
}
