package com.meldalia.keqiao.ui.work

import android.os.Looper
import android.view.View
import app.tasklist.TaskListFragment
import backend.editRows
import backend.rows
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.mine.tasklist.TaskListActivity
import com.meldalia.keqiao.ui.work.add.AddWorkRecordActivity
import dialog.AbsDialog
import me.leon.rxbus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.awaitShown
import testsupport.awaitUntil
import testsupport.opened
import testsupport.mineTile
import testsupport.mainScreen
import testsupport.row
import testsupport.rowWith
import testsupport.tapGuarded
import testsupport.texts
import testsupport.textsOf
import videochat.EventMessage

/** Work records of a task, added and deleted from the task list's row (the stand-in's list is of 2026). */
@RunWith(RobolectricTestRunner::class)
class WorkRecordListActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun addingARecordNeedsTextAndRaisesTheTasksRateAndDeletingItLowersIt() {
        backend.mainScreen().mineTile("任务清单")
        val tasks = opened(TaskListActivity::class.java)
        // Lazy, so the lookup waits until the activity holds its pages. If it throws, lazy runs it
        // again on the next access, so the awaits below can retry. Only the resumed
        // TaskListFragment is on screen.
        val list by lazy { tasks.supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().single { it.isResumed }.binding.rv }
        // The row shows the task name and its rate in one text. A task without records is at 0%.
        awaitShown { list.rowWith("修订村规民约 0%") != null }

        list.rowWith("修订村规民约 0%")!!.findViewById<View>(R.id.btn_goUpload).performClick()
        val add = opened(AddWorkRecordActivity::class.java)
        // With no text, submitting shows the prompt and the screen stays open.
        add.binding.tvSubmit.performClick()
        assertEquals(add.getString(R.string.please_input_work_record), ShadowToast.getTextOfLatestToast())
        add.binding.inputDetail.etContent.setText("协助村里起草村规民约修订稿")
        add.binding.tvSubmit.performClick()
        awaitUntil { add.isFinishing }
        // One record raises the task from 0% to 100%.
        awaitShown { list.rowWith("修订村规民约 100%") != null }

        list.rowWith("修订村规民约 100%")!!.findViewById<View>(R.id.btn_history).performClick()
        val records = opened(WorkRecordListActivity::class.java)
        awaitShown { records.binding.rv.textsOf(R.id.tvContent) == listOf("协助村里起草村规民约修订稿") }
        records.binding.rv.row(0).findViewById<View>(R.id.tvDelete).performClick()
        // Run the delete dialog's fragment transaction before its fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        tapGuarded { (records.supportFragmentManager.findFragmentByTag("delete") as AbsDialog).dialog!!.findViewById<View>(R.id.tvConfirm).performClick() }
        // Deleting the only record takes the rate back to 0%.
        awaitShown { list.rowWith("修订村规民约 0%") != null }
    }

    @Test
    fun aReloadWhileTheDeleteDialogIsOpenStillDeletesTheRecordTapped() {
        // Copies record 1002, so the new row has every other field, as a record of task "9013".
        // first() fails if 1002 is missing.
        fun record(id: Int, content: String, time: String) = backend.server.editRows("workRecords") {
            add(first { it["id"].asInt == 1002 }.deepCopy().apply {
                addProperty("id", id); addProperty("taskId", "9013"); addProperty("content", content); addProperty("createTime", time)
            })
        }
        record(1011, "起草村规民约修订稿。", "2026-11-01 10:00:00")
        record(1012, "召开村民代表会议讨论修订稿。", "2026-11-15 10:00:00")
        backend.mainScreen().mineTile("任务清单")
        val tasks = opened(TaskListActivity::class.java)
        val list by lazy { tasks.supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().single { it.isResumed }.binding.rv }
        val task = { (0 until list.adapter!!.itemCount).map { list.row(it) }.firstOrNull { "修订村规民约" in it.texts().joinToString() } }
        awaitShown { task() != null }
        task()!!.findViewById<View>(R.id.btn_history).performClick()
        val records = opened(WorkRecordListActivity::class.java)
        // Newest first: 1012 above 1011.
        awaitShown { records.binding.rv.textsOf(R.id.tvContent) == listOf("召开村民代表会议讨论修订稿。", "起草村规民约修订稿。") }
        // Row 1 is record 1011, the older one.
        records.binding.rv.row(1).findViewById<View>(R.id.tvDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // meanwhile a newer record of the task is stored, and the list reloads
        record(1013, "村规民约修订稿公示。", "2026-12-10 10:00:00")
        // The list reloads on this event while the dialog stays open. The wait below sees the
        // third record arrive.
        RxBus.getInstance().post(EventMessage(1117, ""))
        // With 1013 now on top, row 1 holds 1012. The delete must still act on the record that was
        // tapped, not on the row's new content.
        awaitShown { records.binding.rv.textsOf(R.id.tvContent).size == 3 }
        tapGuarded { (records.supportFragmentManager.findFragmentByTag("delete") as AbsDialog).dialog!!.findViewById<View>(R.id.tvConfirm).performClick() }
        awaitUntil { backend.server.rows("workRecords").none { it["id"].asInt == 1011 } }
        // 1012 now sits where the tapped row was, and it must survive.
        assertTrue(backend.server.rows("workRecords").any { it["id"].asInt == 1012 })
    }
}
