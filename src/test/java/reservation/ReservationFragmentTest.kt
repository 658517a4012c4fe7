package reservation

import com.meldalia.keqiao.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.mainScreen
import testsupport.awaitUntil
import testsupport.openMessages

/** The reservation list: 待处理, 处理中 and 已处理 each list the lawyer's reservations of those statuses. */
@RunWith(RobolectricTestRunner::class)
class ReservationFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun eachStatusFilterListsItsReservations() {
        val main = backend.mainScreen()
        // Sub-tab 2 is 预约服务. The list opens on 待处理.
        val page = main.openMessages(2) as ReservationFragment
        val names = { page.mAdapter.data.map { it.realName } }
        awaitUntil { names().isNotEmpty() }
        assertEquals(listOf("周师傅"), names())

        page.binding.btnHandling.performClick()
        // Each wait ends when the names change, so each filter must list different names from the
        // one before.
        awaitUntil { names() != listOf("周师傅") }
        assertEquals(listOf("吴女士"), names())

        page.binding.btnHandled.performClick()
        awaitUntil { names() != listOf("吴女士") }
        assertEquals(listOf("褚女士", "郑老伯", "冯先生"), names())
    }
}
