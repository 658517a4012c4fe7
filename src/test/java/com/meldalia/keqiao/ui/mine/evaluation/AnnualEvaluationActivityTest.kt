package com.meldalia.keqiao.ui.mine.evaluation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.mine.tasklist.TaskListActivity
import dialog.AbsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.awaitShown
import testsupport.awaitUntil
import testsupport.opened
import testsupport.mineTile
import testsupport.mainScreen
import testsupport.row
import testsupport.tapGuarded

/** The annual self-evaluation of a village's tasks, opened from the task list (the stand-in's list is of 2026). */
@RunWith(RobolectricTestRunner::class)
class AnnualEvaluationActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for the whole form, so every score field is laid out without scrolling
    fun missingScoresAreRefusedAndAScoredEvaluationIsStored() {
        backend.mainScreen().mineTile("任务清单")
        val tasks = opened(TaskListActivity::class.java)
        awaitShown { tasks.binding.btnAnnualEvaluate.isShown }
        tasks.binding.btnAnnualEvaluate.performClick()
        val evaluation = opened(AnnualEvaluationActivity::class.java)
        with(evaluation.binding) {
            // Submitting with no scores must be refused with a toast before anything is sent.
            btnSubmit.performClick()
            assertEquals("请进行自评打分", ShadowToast.getTextOfLatestToast())
            // The last adapter item is the footer holding the total and the rank, so only the rows
            // before it take scores.
            val footer = rv.adapter!!.itemCount - 1
            (0 until footer).forEach { rv.row(it).findViewById<EditText>(R.id.etScore).setText("30") }
            rv.row(footer).findViewById<EditText>(R.id.etRankResult).setText("优秀")
            btnSubmit.performClick()
            // Idling the main looper commits the "reason" dialog fragment before it is looked up
            // by tag.
            shadowOf(Looper.getMainLooper()).idle()
            tapGuarded { (evaluation.supportFragmentManager.findFragmentByTag("reason") as AbsDialog).dialog!!.findViewById<View>(R.id.tvConfirm).performClick() }
            awaitUntil { ShadowToast.getTextOfLatestToast() == "提交成功" }
        }

        // the task list reloads; opened again, the evaluation shows what was stored and can't be sent again
        awaitUntil { tasks.binding.btnAnnualEvaluate.isSelected }
        tasks.binding.btnAnnualEvaluate.performClick()
        with(opened(AnnualEvaluationActivity::class.java).binding) {
            assertFalse(btnSubmit.isShown)
            val footer = rv.row(rv.adapter!!.itemCount - 1)
            // 90 is the sum of the 30 entered in each score row, which means three scored rows.
            assertEquals("90", footer.findViewById<TextView>(R.id.tvTotalScore).text.toString())
            assertEquals("优秀", footer.findViewById<TextView>(R.id.tvRankResult).text.toString())
        }
    }
}
