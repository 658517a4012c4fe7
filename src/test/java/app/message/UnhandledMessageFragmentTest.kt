package app.message

import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.msg.reservation.detail.ReservationServiceActivity
import com.meldalia.lawyermanager.bean.MessageBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.mainScreen
import testsupport.awaitUntil
import testsupport.openMessages
import testsupport.opened
import testsupport.row

/** The unhandled inbox: the stand-in's pending calls, reservations and messages; a reservation opens its screen. */
@RunWith(RobolectricTestRunner::class)
class UnhandledMessageFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theInboxListsTheStandInsPendingItemsAndAReservationOpensItsScreen() {
        val main = backend.mainScreen()
        val inbox = main.openMessages(0) as UnhandledMessageFragment
        // Waits for the first load; the data is then read once.
        awaitUntil { inbox.mAdapter.data.isNotEmpty() }
        val items = inbox.mAdapter.data.map { it as MessageBean }
        // Order matters: the names must appear exactly in this sequence.
        assertEquals(listOf("蒋大姐", "周师傅", "陈阿姨", "钱小红"), items.map { it.realName })

        // The row is found by its type, so the test does not depend on where the reservation sits.
        inbox.binding.rv.row(items.indexOfFirst { it.type == "appointment" }).performClick()
        val screen = opened(ReservationServiceActivity::class.java)
        // Waits until the detail has loaded, shown by a non-empty location.
        awaitUntil { screen.binding.tvReservationLocation.text.isNotEmpty() }
        assertEquals("周师傅", screen.binding.tvName.text.toString())
        assertEquals("劳动合同到期不续签，能否要求经济补偿？", screen.binding.tvContent.text.toString())
        assertEquals(601, screen.reservation!!.id)
    }
}
