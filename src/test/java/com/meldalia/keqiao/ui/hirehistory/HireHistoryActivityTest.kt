package com.meldalia.keqiao.ui.hirehistory

import androidx.recyclerview.widget.RecyclerView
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

/** Hire history, as the Mine grid opens it. */
@RunWith(RobolectricTestRunner::class)
class HireHistoryActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theHireRecordsAreListedByYear() {
        backend.mainScreen().mineTile("聘用记录")
        val list = opened(HireHistoryActivity::class.java).findViewById<RecyclerView>(R.id.rv)
        // The years are awaited first because the list fills only after the records load; states
        // and employers are then read in the same newest-first order.
        awaitShown { list.textsOf(R.id.tvYear) == listOf("2027", "2026", "2025") }
        assertEquals(listOf("未生效", "聘用中", "已结束"), list.textsOf(R.id.tvState))
        assertEquals(listOf("梅墅村", "梅墅村\n华舍村", "梅墅村\n湖塘村"), list.textsOf(R.id.tvEmployer))
    }
}
