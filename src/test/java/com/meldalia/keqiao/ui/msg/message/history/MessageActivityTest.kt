package com.meldalia.keqiao.ui.msg.message.history

import android.util.Base64
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import backend.editRows
import com.kqsf.zj.R
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.meldalia.keqiao.ui.MainActivity
import com.meldalia.keqiao.ui.msg.message.MessageAdapter
import dialog.ConfirmDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.awaitUntil
import testsupport.openMessages
import testsupport.opened
import testsupport.signIn
import testsupport.tapGuarded
import testsupport.row
import java.io.File

/** The conversation of a leave-message, opened from 留言咨询: text and picture replies, marking as non-legal. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Kept so the last test can pause and resume the main screen, which makes 未回复 reload.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var unreplied: MessageAdapter


    /** Signs in and taps the user's message in 未回复. */
    private fun open(name: String): MessageActivity {
        backend.signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Tab index 1 of the messages is 未回复; its adapter is kept so later removals can be
        // checked.
        val list = main.get().openMessages(1).requireView().findViewById<RecyclerView>(R.id.rv)
        unreplied = list.adapter as MessageAdapter
        awaitUntil { unreplied.data.isNotEmpty() }
        list.row(unreplied.data.indexOfFirst { it.realName == name }).performClick()
        // The first page of the conversation is awaited so that tests can count replies from the
        // data size.
        return opened(MessageActivity::class.java).also { chat -> awaitUntil { chat.adapter.data.isNotEmpty() } }
    }

    @Test
    fun aTextReplyIsStoredAndShownAndABlankOneIsNotSent() {
        val chat = open("钱小红")
        with(chat.binding.etInput) {
            // A blank reply must be dropped; only the second text may be added, and no toast may
            // appear.
            setText("  ")
            onEditorAction(EditorInfo.IME_ACTION_SEND)
            setText("可以先向平台投诉，再向市场监管部门举报。")
            onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        // The conversation starts with one entry, so a size of 2 means exactly one reply was
        // added.
        awaitUntil { chat.adapter.data.size == 2 }
        assertEquals("可以先向平台投诉，再向市场监管部门举报。", chat.adapter.data.last().messageContent)
        assertEquals("lawyer", chat.adapter.data.last().commenterRole)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun aPickedPictureIsUploadedToTheStandInsOssAndStoredAsAPictureReply() {
        val chat = open("钱小红")
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)
        val picture = File(chat.cacheDir, "receipt.png").apply { writeBytes(png) }
        chat.binding.ibTakePhoto.performClick()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the picker hands back the picture chosen (and compressed) there
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = picture.path; compressPath = picture.path }))

        awaitUntil { chat.adapter.data.size == 2 }
        val reply = chat.adapter.data.last()
        // Type 2 marks a picture reply, whose content is the URL of the uploaded file.
        assertEquals(2, reply.type)
        assertEquals("lawyer", reply.commenterRole)
        // Fetches the stored file over HTTP and compares its bytes with the picked picture.
        val stored = OkHttpClient().newCall(Request.Builder().url(reply.messageContent!!).build()).execute()
        assertArrayEquals(png, stored.body()!!.bytes())
    }

    @Test
    fun picturesSentTogetherOnAnOlderPageShowOneByOne() {
        // Two picture URLs under the server's origin are joined with ";" into one record's
        // content.
        val pictures = listOf(1, 2).map { backend.server.origin() + "/files/msg/504-$it.png" }
        backend.server.editRows("chatRecords") {
            val first = first { it["id"].asInt == 506 }
            add(first.deepCopy().apply { addProperty("id", 520); addProperty("type", 2); addProperty("messageContent", pictures.joinToString(";")); addProperty("createTime", "2026-12-08 21:01:00") })
            // Ten later text records fill the newer page, so the earlier picture record comes only
            // with the older page: 1 original + 1 picture record + 10 texts = 12.
            repeat(10) { n -> add(first.deepCopy().apply { addProperty("id", 530 + n); addProperty("messageContent", "补充说明$n"); addProperty("createTime", "2026-12-09 0$n:00:00") }) }
        }
        val chat = open("钱小红")
        chat.binding.rv.scrollToPosition(0) // the top of the list, which asks for the older page
        awaitUntil { chat.adapter.data.size >= 12 }
        // The joined record must show as two separate type-2 entries, one per URL; sorting makes
        // their order irrelevant.
        assertEquals(pictures, chat.adapter.data.filter { it.type == 2 }.mapNotNull { it.messageContent }.sorted())
    }

    @Test
    fun markingAsNonLegalRemovesTheMessageFromUnreplied() {
        val chat = open("陈阿姨")
        // The first child of the adapter's footer is the button that marks the message as
        // non-legal.
        chat.adapter.footerLayout!!.getChildAt(0).performClick()
        shadowOf(chat.mainLooper).idle()
        val confirm = chat.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        tapGuarded { confirm.dialog!!.findViewById<View>(R.id.tvConfirm).performClick() }
        awaitUntil { chat.isFinishing }

        // Pausing and resuming reloads 未回复, where only the other user's message may remain.
        main.pause().resume()
        awaitUntil { unreplied.data.size == 1 }
        assertEquals("钱小红", unreplied.data.single().realName)
    }
}
