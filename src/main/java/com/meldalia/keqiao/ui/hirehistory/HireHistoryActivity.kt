/*
 * Displays hire records grouped into sections. The presenter's loadHireList reports back through
 * showHireList, where the HireBean becomes section beans that replace the adapter data, or through
 * onError. Two refresh widgets from the shared recycler layout, srl and smartRefresh, are wired
 * here. resetRefreshState ends both spinners after success and after failure. initView sends the
 * first request and turns srl's spinner on by hand.
 */
package com.meldalia.keqiao.ui.hirehistory

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ActivityViewBindingDelegate
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.bean.HireBean
import com.meldalia.keqiao.bean.toHireSectionBean
import com.meldalia.keqiao.databinding.ActivityHireHistoryBinding
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setEmptyViewExt
import com.scwang.smartrefresh.layout.api.RefreshLayout
import hire.HireHistoryPresenter
import hire.HireHistoryView

class HireHistoryActivity :
    MvpTitleActivity<ActivityHireHistoryBinding, HireHistoryPresenter, HireHistoryView>(),
    HireHistoryView {
    private val bindingDelegate = ActivityViewBindingDelegate(ActivityHireHistoryBinding::class.java)
    override val binding: ActivityHireHistoryBinding by bindingDelegate

    companion object {
        /**
         * param1 defaults to empty. NEW_TASK lets callers start this screen from a context that is
         * not an activity.
         */
        fun start(ctx: Context, param1: String = "") {
            val intent = Intent(ctx, HireHistoryActivity::class.java)
            intent.putExtra("param1", param1)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }


    /**
     * lazy defers the view lookup to first use inside initView instead of construction time.
     */
    private val commonBinding: LayoutRecyclerCommonBinding by lazy {
        LayoutRecyclerCommonBinding.bind(findViewById<SwipeRefreshLayout>(R.id.layoutRecycler))
    }

    /**
     * Assigned in initView; calling showHireList before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: HireHistorySectionAdapter

    override fun createPresenter(): HireHistoryPresenter {
        return HireHistoryPresenter()
    }

    override fun ActivityHireHistoryBinding.initView() {
        setTitleBarWithDefaults("聘用记录")
        commonBinding.apply {
            // empty view: layout 2131492952, hint text 2131820751, top icon 2131230838
            HireHistorySectionAdapter().also {
                // also() keeps the reference and passes the same adapter on to setEmptyViewExt.
                mAdapter = it
            }.setEmptyViewExt(
                layoutInflater.inflate(
                    2131492952,
                    rv.parent as ViewGroup,
                    false
                ).apply {
                    findViewById<TextView>(R.id.tvEmpty).also { tv ->
                        tv.text = getString(2131820751)
                        ViewUtils.setTopDrawable(tv, 2131230838)
                    }
                })
            rv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            // Pulling srl sends no request; it only stops srl's own spinner, and only when
            // smartRefresh is not mid-refresh.
            srl.setOnRefreshListener {
                refreshIfNotLoading(this)
            }
            smartRefresh.apply {
                setOnRefreshListener {
                    onSmartRefresh(
                        this@HireHistoryActivity,
                        it
                    )
                }.setEnableLoadMore(false)
            }

            // The request goes out first and the spinner is then turned on; either result callback
            // turns it off again.
            presenter?.loadHireList()
            srl.isRefreshing = true
        }
    }

    /**
     * For example, while smartRefresh is Refreshing, srl keeps spinning until resetRefreshState
     * clears both.
     */
    private fun refreshIfNotLoading(binding: LayoutRecyclerCommonBinding) {
        if (binding.smartRefresh.state != RefreshState.Refreshing) binding.srl.isRefreshing = false
    }

    /**
     * 下拉刷新
     */
    private fun onSmartRefresh(context: HireHistoryActivity, event: RefreshLayout) {
        // A pull calls the same loadHireList as the first load, with no page argument.
        context.presenter?.loadHireList()
    }

    /**
     * setNewInstance replaces the whole list instead of appending, because each load returns the
     * full history.
     */
    override fun showHireList(result: HireBean) {
        mAdapter.setNewInstance(result.toHireSectionBean())
        resetRefreshState()
        mAdapter.loadMoreComplete()
    }

    /**
     * The base handler runs first, then both spinners are cleared so a failed load does not leave
     * them running.
     */
    override fun onError(err: Throwable) {
        super.onError(err)
        resetRefreshState()
    }

    private fun resetRefreshState() {
        commonBinding.srl.isRefreshing = false
        // A delay of 0 ends the refresh animation at once.
        commonBinding.smartRefresh.finishRefresh(0)
        commonBinding.smartRefresh.finishLoadMore()
    }
}
