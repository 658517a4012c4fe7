/*
 * Shows annual summaries page by page in a list, with an empty-state view and a title-bar action
 * to add a new summary. onResume resets to page 1 and reloads, so returning from the add or edit
 * screen refreshes the list. Each presenter response arrives in showSummary, which replaces or
 * appends rows, decides whether more pages exist and advances pageIndex. Load-more requests go
 * through loadNextPage. showSummary and onError both end with finishRefreshing, so the spinners
 * stop whether the load succeeds or fails.
 */
package com.meldalia.keqiao.ui.summary

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.bean.Summary
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.summary.edit.AddAnnualSummaryActivity
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import com.meldalia.lawyermanager.utils.setTopDrawable
import app.util.Logger
import app.binding.ActivityViewBindingDelegate
import summary.AnnualSummaryPresenter
import summary.AnnualSummaryView

class AnnualSummaryActivity :
    MvpTitleActivity<LayoutRecyclerCommonBinding, AnnualSummaryPresenter, AnnualSummaryView>(),
    AnnualSummaryView {

    override val binding: LayoutRecyclerCommonBinding by ActivityViewBindingDelegate(LayoutRecyclerCommonBinding::class.java)

    private lateinit var mAdapter: AnnualSummaryAdapter

    /**
     * Next page to request, 1-based. Reset to 1 before any reload and incremented only after a
     * page arrives.
     */
    private var pageIndex = 1

    /**
     * Set from the last response. It stops load-more from requesting past the final page.
     */
    private var hasMorePages = false

    companion object Launcher {
        fun start(ctx: Context) {
            val intent = Intent(ctx, AnnualSummaryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    override fun LayoutRecyclerCommonBinding.initView() {
        val title = getString(R.string.annual_summary)
        setTitleBarWithDefaults(title, rightText = "新增") {
            AddAnnualSummaryActivity.start(this@AnnualSummaryActivity)
        }

        // Inflated against rv's parent with attachToRoot false so it gets layout params without
        // being added twice.
        val emptyView =
            layoutInflater.inflate(R.layout.layout_empty_view, rv.parent as ViewGroup, false)
        emptyView.findViewById<TextView>(R.id.tvEmpty).apply {
            text = getString(R.string.empty_annual_summary)
            setTopDrawable(R.drawable.ic_empty_folder)
        }

        mAdapter = AnnualSummaryAdapter().apply {
            setEmptyView(emptyView)
            setOnLoadMoreListener { loadNextPage() }
            // Opening the add screen with an existing item lets the same screen act as the editor.
            setOnItemClickListener { _, _, position ->
                AddAnnualSummaryActivity.start(this@AnnualSummaryActivity, data[position])
            }
        }
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = mAdapter

        //swipe refresh layout
        srl.setOnRefreshListener {
            // A pull here only stops this spinner unless the smart refresh layout is already
            // refreshing; it does not request data itself.
            onSwipeRefresh(this@initView)
        }

        //smart refresh layout
        smartRefresh.setOnRefreshListener {
            // A pull on the smart refresh layout reloads from page 1, so showSummary replaces the
            // list instead of appending.
            pageIndex = 1
            presenter?.loadPage(pageIndex)
        }.setEnableLoadMore(false)
            .setOnLoadMoreListener {
                Logger.log(" 加载更多")
                it.finishLoadMore()
            }
    }

    /**
     * Clears both refresh layouts and any load-more footer at once, since the code cannot tell
     * which one started the request.
     */
    private fun finishRefreshing() {
        binding.srl.isRefreshing = false
        binding.smartRefresh.finishRefresh(0)
        binding.smartRefresh.finishLoadMore()
    }

    override fun showSummary(summary: Summary?) {
        summary?.let {
            // The page-1 check works because pageIndex has not yet been advanced for this
            // response.
            if (pageIndex == 1) {
                mAdapter.setNewInstance(it.data.toMutableList())
            } else {
                mAdapter.addData(it.data)
            }
            // For example, with totalPages 3 and currentPage 3, the footer shows the end and
            // loadNextPage stops requesting. With currentPage 2, hasMorePages stays true and page
            // 3 can be requested.
            if (it.totalPages <= it.currentPage) {
                hasMorePages = false
                mAdapter.setLoadMoreEnd()
            } else {
                hasMorePages = true
                mAdapter.loadMoreComplete()
            }
            pageIndex++
        }
        // Runs even when summary is null, so a null result still stops the spinners.
        finishRefreshing()
    }

    /**
     * Stops every refresh indicator so a failed load does not leave a spinner running; a failed
     * load-more offers the same page again.
     */
    override fun onError(err: Throwable) {
        super.onError(err)
        finishRefreshing()
        if (mAdapter.loadMoreModule.isLoading) mAdapter.loadMoreModule.loadMoreFail()
    }

    private fun onSwipeRefresh(binding: LayoutRecyclerCommonBinding) {
        if (binding.smartRefresh.state != RefreshState.Refreshing) {
            binding.srl.isRefreshing = false
        }
    }

    private fun loadNextPage() {
        // Skips the request when the last response was the final page.
        if (hasMorePages) {
            presenter?.loadPage(pageIndex)
        }
    }

    override fun createPresenter(): AnnualSummaryPresenter {
        return AnnualSummaryPresenter()
    }

    override fun onResume() {
        super.onResume()
        pageIndex = 1
        presenter?.loadPage(pageIndex)
        // Shows the swipe spinner until showSummary or onError calls finishRefreshing.
        binding.srl.isRefreshing = true
    }

}
