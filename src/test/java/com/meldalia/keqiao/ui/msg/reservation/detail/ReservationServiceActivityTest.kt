package com.meldalia.keqiao.ui.msg.reservation.detail

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.msg.reservation.reason.ReservationReasonActivity
import dialog.InputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import reservation.ReservationFragment
import testsupport.BackendRule
import testsupport.mainScreen
import testsupport.awaitUntil
import testsupport.openMessages
import testsupport.opened
import testsupport.row

/** Handling a reservation opened from 预约服务: accept, refuse with a reason, give the not-met reason. */
@RunWith(RobolectricTestRunner::class)
class ReservationServiceActivityTest {

    @get:Rule
    val backend = BackendRule()

    /** Signs in, picks the status filter and taps the user's reservation. */
    private fun open(name: String, filter: (ReservationFragment) -> View): ReservationServiceActivity {
        val main = backend.mainScreen()
        // Tab index 2 of the messages is the reservation page.
        val page = main.openMessages(2) as ReservationFragment
        awaitUntil { page.mAdapter.data.isNotEmpty() }
        // The status filter is tapped only after the first load, so the list awaited next is the
        // filtered one.
        filter(page).performClick()
        awaitUntil { page.mAdapter.data.any { it.realName == name } }
        // The row is found by the user's name, not by a fixed position, because filtering changes
        // which rows are listed.
        page.requireView().findViewById<RecyclerView>(R.id.rv).row(page.mAdapter.data.indexOfFirst { it.realName == name }).performClick()
        return opened(ReservationServiceActivity::class.java)
    }

    @Test
    fun acceptingMovesTheReservationToHandling() {
        val screen = open("周师傅") { it.binding.btnUnHandle }
        screen.binding.btnAccept.performClick()
        awaitUntil { screen.isFinishing }
        // Accepting stores status "1"; refusing stores "3".
        assertEquals("1", backend.row("reservations", 601)["appointmentStatus"].asString)
    }

    @Test
    fun refusingNeedsAReasonAndStoresIt() {
        val screen = open("周师傅") { it.binding.btnUnHandle }
        screen.binding.btnRefuse.performClick()
        shadowOf(screen.mainLooper).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("InputDialog") as InputDialog
        val confirm = dialog.dialog!!.findViewById<View>(R.id.tvConfirm)
        // Confirming with an empty reason must show the toast and keep the dialog open.
        confirm.performClick()
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.dialog!!.isShowing)

        dialog.dialog!!.findViewById<EditText>(R.id.tvContent).setText("当天需出庭，请改约")
        confirm.performClick()
        awaitUntil { screen.isFinishing }
        val stored = backend.row("reservations", 601)
        assertEquals("3", stored["appointmentStatus"].asString)
        assertEquals("当天需出庭，请改约", stored["refuseReason"].asString)
    }

    @Test
    fun theNotMetReasonIsStored() {
        val screen = open("郑老伯") { it.binding.btnHandled }
        // On a handled reservation the dial view shows the R.string.type text and must be
        // clickable, because it opens the reason form.
        assertEquals(screen.getString(R.string.type), screen.binding.tvDial.text.toString())
        assertTrue(screen.binding.tvDial.isShown && screen.binding.tvDial.isClickable)
        screen.binding.tvDial.performClick()
        val reason = opened(ReservationReasonActivity::class.java)
        with(reason.binding) {
            // btnUser makes the user the responsible party, which is stored as "user".
            btnUser.performClick()
            etReason.setText("用户临时有事未到场")
            btnCommit.performClick()
        }
        awaitUntil { reason.isFinishing }
        // Row 603 is the handled reservation opened above, and notMeeting is stored as a nested
        // object.
        val notMet = backend.row("reservations", 603)["notMeeting"].asJsonObject
        assertEquals("用户临时有事未到场", notMet["reason"].asString)
        assertEquals("user", notMet["responsiblePersonType"].asString)
    }
}
