/*
 * Shows a searchable, paged list of announcements from AnnouncementPresenter and opens the detail
 * screen for a tapped item. loadNotices resets page to 1 and asks the presenter for data. The
 * presenter answers through showAnnouncements or onError, and both of these stop the refresh
 * indicators. page and keyword are shared by the first-page load, pull-to-refresh, search and the
 * adapter's load-more listener, so every request uses the current keyword. The list reloads from
 * page 1 each time the screen resumes.
 */
package com.meldalia.keqiao.ui.mine.notice

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import announcement.AnnouncementPresenter
import announcement.AnnouncementView
import app.binding.ActivityViewBindingDelegate
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.bean.Announcement
import com.meldalia.keqiao.bean.AnnouncementInfo
import com.meldalia.keqiao.databinding.ActivityNoticeBinding
import com.meldalia.keqiao.databinding.EmptyMsgBinding
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import com.meldalia.lawyermanager.utils.setTopDrawable
import me.leon.devsuit.android.KeyboardUtils

class NoticeActivity : MvpTitleActivity<ActivityNoticeBinding, AnnouncementPresenter, AnnouncementView>(),
    AnnouncementView {

    override val binding by ActivityViewBindingDelegate(ActivityNoticeBinding::class.java)

    private val commonRecycler: LayoutRecyclerCommonBinding by lazy {
        binding.commonRecycler
    }
    /**
     * Page the next request asks for. loadNotices resets it to 1, and showAnnouncements advances
     * it after each non-null response.
     */
    private var page = 1
    /**
     * Search term sent with every page request; it stays empty until a search sets it.
     */
    private var keyword = ""


    lateinit var noticeAdapter: NoticeAdapter

    private fun loadNotices() {
        page = 1
        presenter?.loadAnnouncements(page, keyword)
    }

    private val emptyMsgBinding by lazy {
        EmptyMsgBinding.inflate(layoutInflater, commonRecycler.root, false).apply {
            with(tvEmpty) {
                text = getString(R.string.no_announce)
                setTopDrawable(R.drawable.ic_notice_empty)
            }
        }
    }

    /**
     * Stops the srl and smartRefresh indicators and smartRefresh's load-more as well, so no
     * spinner stays on after either a response or an error.
     */
    private fun finishRefresh() {
        commonRecycler.srl.isRefreshing = false
        commonRecycler.smartRefresh.finishRefresh(0)
        commonRecycler.smartRefresh.finishLoadMore()
    }


    /**
     * A null response only stops the indicators and leaves page unchanged.
     */
    override fun showAnnouncements(announcement: Announcement?) {
        finishRefresh()
        announcement?.let {
            if (page == 1) {
                noticeAdapter.setNewInstance(announcement.data.toMutableList())
            } else {
                noticeAdapter.addData(announcement.data)
            }
            // With totalPages 3, page 1 replaces the list and signals nothing, page 2 appends and
            // completes load-more, and page 3 appends and ends load-more; page becomes 2, 3 and 4
            // after each.
            if (page >= it.totalPages) {
                noticeAdapter.setLoadMoreEnd()
            } else if (page in 2 until it.totalPages) {
                noticeAdapter.loadMoreComplete()
            }
            page++
        }
    }


    override fun showAnnouncementInfo(info: AnnouncementInfo?) {
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        finishRefresh()
    }

    /**
     * Reloads from page 1 every time the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        loadNotices()
    }

    override fun ActivityNoticeBinding.initView() {

        setTitleBarWithDefaults(getString(R.string.notice_board))

        edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = edSearch.text.toString().trim()
                // An empty or blank query clears an earlier keyword and reloads the whole list; with
                // no keyword yet it does not reload. The keyboard is still hidden.
                if (query.isNotEmpty() || keyword.isNotEmpty()) {
                    keyword = query
                    loadNotices()
                }
                KeyboardUtils.hideSoftInput(edSearch)
                edSearch.clearFocus()
            }
            true
        }

        with(this@NoticeActivity.commonRecycler) {
            noticeAdapter = NoticeAdapter().also {
                it.setEmptyView(emptyMsgBinding.root)
                // page already names the next page, since it moves on after each response.
                it.setOnLoadMoreListener {
                    presenter?.loadAnnouncements(page, keyword)
                }
                // Passes the id of the item at the tapped position to the detail screen.
                it.setOnItemClickListener { _, _, position ->
                    NoticeDetailActivity.start(this@NoticeActivity, noticeAdapter.data[position].id)
                }
            }
            rv.also {
                it.layoutManager = LinearLayoutManager(it.context)
                it.adapter = noticeAdapter
            }

            // srl does no loading itself: unless smartRefresh is already refreshing, srl's spinner
            // is turned off at once.
            srl.setOnRefreshListener {
                if (smartRefresh.state == RefreshState.Refreshing) return@setOnRefreshListener
                srl.isRefreshing = false
            }
            // Pull-to-refresh reloads page 1. smartRefresh's own load-more stays off, so paging
            // runs only through the adapter's load-more listener.
            smartRefresh.setOnRefreshListener { loadNotices() }.setEnableLoadMore(false)
        }
    }

    override fun createPresenter(): AnnouncementPresenter = AnnouncementPresenter()

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, NoticeActivity::class.java))
        }
    }
}
