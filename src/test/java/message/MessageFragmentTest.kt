package message

import androidx.recyclerview.widget.RecyclerView
import backend.editRows
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.msg.message.MessageAdapter
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.mainScreen
import testsupport.awaitUntil
import testsupport.openMessages
import testsupport.row

/** The leave-message list: 未回复 and 已回复 list the lawyer's messages of each status. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun unrepliedAndRepliedListTheMessagesOfEachStatus() {
        val main = backend.mainScreen()
        // Sub-tab 1 is 留言咨询.
        val page = main.openMessages(1) as MessageFragment
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.rv).adapter as MessageAdapter
        val names = { adapter.data.map { it.realName } }
        awaitUntil { names().isNotEmpty() }
        assertEquals(listOf("陈阿姨", "钱小红"), names())

        page.binding.btnReplied.performClick()
        // Wait for the replied list to replace the unreplied one before checking it.
        awaitUntil { names() != listOf("陈阿姨", "钱小红") }
        assertEquals(listOf("沈建国"), names())
    }

    @Test
    fun aNextPageThatFailsToLoadCanBeAskedForAgain() {
        backend.server.editRows("leaveMessages") {
            val asked = first { it["id"].asInt == 401 }
            // n % 9 + 1 keeps the day to one digit after the fixed "0": n = 9 gives 1 again.
            repeat(10) { n -> add(asked.deepCopy().apply { addProperty("id", 410 + n); addProperty("createTime", "2026-11-0${n % 9 + 1} 08:00:00") }) }
        }
        val page = backend.mainScreen().openMessages(1) as MessageFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv)
        val adapter = list.adapter as MessageAdapter
        // Wait for the first page of 10 before the network is cut.
        awaitUntil { adapter.data.size == 10 }

        // The free port is released at once, so the app's next request is refused.
        System.setProperty("api.origin", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }) // the network is gone
        // Binding the last row triggers the next-page load.
        list.row(adapter.itemCount - 1) // the list's end, which asks for the next page
        awaitUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
    }
}
