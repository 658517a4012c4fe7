package message

import androidx.recyclerview.widget.RecyclerView
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.msg.message.MessageAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BackendRule
import testsupport.mainScreen
import testsupport.awaitUntil
import testsupport.openMessages

/** The leave-message list: 未回复 and 已回复 list the lawyer's messages of each status. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun unrepliedAndRepliedListTheMessagesOfEachStatus() {
        val main = backend.mainScreen()
        val page = main.openMessages(1) as MessageFragment
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.rv).adapter as MessageAdapter
        val names = { adapter.data.map { it.realName } }
        awaitUntil { names().isNotEmpty() }
        assertEquals(listOf("陈阿姨", "钱小红"), names())

        page.binding.btnReplied.performClick()
        awaitUntil { names() != listOf("陈阿姨", "钱小红") }
        assertEquals(listOf("沈建国"), names())
    }
}
