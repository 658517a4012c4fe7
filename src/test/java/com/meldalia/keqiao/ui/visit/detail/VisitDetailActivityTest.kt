package com.meldalia.keqiao.ui.visit.detail

import android.view.View
import android.view.inputmethod.EditorInfo
import com.kqsf.zj.R
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import dialog.AbsDialog
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.awaitEquals
import testsupport.awaitUntil
import testsupport.feed
import testsupport.ids
import testsupport.row
import testsupport.mainScreen
import testsupport.opened
import testsupport.tapGuarded
import testsupport.visitsShown

/** The detail of a visit: comments and delete. */
@RunWith(RobolectricTestRunner::class)
class VisitDetailActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun aCommentIsListedABlankOneIsNotSentAndDeletingRemovesTheVisitFromTheFeed() {
        val feed = backend.mainScreen().feed().visitsShown()
        // In the feed order 202, 203, 201, 205, row 2 is visit 201. The row ignores a tap that
        // comes too soon after the last accepted one.
        tapGuarded { feed.row(2).performClick() }
        val detail = opened(VisitDetailActivity::class.java)
        val comments = LayoutRecyclerCommonBinding.bind(detail.findViewById(R.id.layoutRecycler)).rv.adapter as VisitCommentAdapter
        awaitEquals(2) { comments.data.size }

        // The blank text goes first. It must be dropped without the empty-comment toast, and only
        // the second text is sent.
        for (text in listOf("   ", "讲得很实用")) {
            detail.binding.edSay.setText(text)
            detail.binding.edSay.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        // The new comment is listed first, ahead of the two that were loaded.
        awaitEquals(listOf("讲得很实用", "宅基地问题确实是村里最常见的。", "宣讲形式很好，值得学习。")) { comments.data.map { it.comment } }
        assertFalse(ShadowToast.showedToast("评论内容不能为空"))

        detail.binding.ivDelete.performClick()
        // The confirm dialog is added by a fragment transaction, which runs only once the main
        // looper idles.
        ShadowLooper.idleMainLooper()
        tapGuarded { (detail.supportFragmentManager.findFragmentByTag("delete") as AbsDialog).dialog!!.findViewById<View>(R.id.tvConfirm).performClick() }
        awaitUntil { detail.isFinishing }
        // Visit 201 is gone from the feed left behind: 202, 203, 205.
        awaitEquals(listOf(202, 203, 205)) { feed.ids() }
    }
}
