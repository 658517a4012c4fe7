/*
 * Base class for paged list fragments. bindListData puts one page of results into a quick adapter,
 * replacing the rows on page one and appending them on later pages, and switches either the
 * load-more state or the empty view. The page field keeps the last page that returned rows, and
 * finishRefresh stops both refresh indicators.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import android.widget.TextView
import app.mvp.BasePresenter
import app.mvp.LazyLoadFragment
import app.mvp.MvpView

abstract class BaseListFragment<VB : ViewBinding, P : BasePresenter<V>, V: MvpView> : LazyLoadFragment<VB, P, V>() {

    protected var page: Int = 1

    protected var emptyText: String = ""

    open fun getEmptyViewLayoutId(): Int {
        return R.layout.empty_layout
    }

    /**
     * An empty or null first page shows the empty view, and a later one ends load-more; both
     * return early, so page is not updated.
     */
    fun <T, K: BaseViewHolder> bindListData(
        currentPage: Int,
        totalPage: Int,
        baseAdapter: BaseQuickAdapter<T, K>,
        list: MutableList<T>?
    ) {
        if (list == null || list.isEmpty()) {
            if (currentPage > 1) return baseAdapter.setLoadMoreEnd()
            // Replacing the data with the null or empty list clears old rows so the empty view
            // shows; if emptyText is set, it replaces the text of that view's tvEmpty.
            baseAdapter.setNewInstance(list)
            baseAdapter.setEmptyView(getEmptyViewLayoutId())
            if (emptyText.length > 0) {
                val emptyView = baseAdapter.emptyLayout?.findViewById<TextView>(R.id.tvEmpty)
                emptyView?.text = emptyText
            }
            return
        }
        if (currentPage == 1) {
            baseAdapter.setNewInstance(list)
        } else {
            baseAdapter.addData(list)
        }
        // With totalPage 3, page 1 leaves load-more as it is, page 2 completes it and page 3 ends
        // it; any page at or beyond totalPage ends it.
        if (currentPage >= totalPage) {
            baseAdapter.setLoadMoreEnd()
        } else if (currentPage in 2..<totalPage) {
            baseAdapter.loadMoreComplete()
        }
        page = currentPage
    }

    fun finishRefresh(srl: SwipeRefreshLayout, smartRefresh: SmartRefreshLayout) {
        srl.isRefreshing = false
        smartRefresh.finishLoadMore()
    }
}
