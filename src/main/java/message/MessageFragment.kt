/*
 * Shows a paged list of left messages, split into an unreplied tab and a replied tab. The fragment
 * keeps a page counter and a has-more flag for each tab and asks MessagePresenter for a page. The
 * presenter calls back onMessagesLoaded with the tab index, and replies for a tab that is no
 * longer selected are dropped. Page 1 replaces the list and later pages append, after which that
 * tab's counter moves forward. Loads start on a tab click, a pull-to-refresh, a load-more or a
 * resume once isLoaded() is true.
 */
package message

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.LazyLoadFragment
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.App
import com.meldalia.keqiao.databinding.FragmentMsgMessageBinding
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.msg.message.MessageAdapter
import com.meldalia.keqiao.ui.msg.message.history.MessageActivity
import com.meldalia.lawyermanager.bean.LeaveMsgBean
import com.meldalia.lawyermanager.bean.toMsgExtra
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnabled
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener

/**
 * 消息fragment
 */
class MessageFragment : LazyLoadFragment<FragmentMsgMessageBinding, MessagePresenter, MessageView>(),MessageView {
    /**
     * Looked up lazily from the activity's view tree, so the lookup runs on first use after the
     * view exists rather than at construction.
     */
    private val listBinding: LayoutRecyclerCommonBinding by lazy { LayoutRecyclerCommonBinding.bind(requireActivity().findViewById<SwipeRefreshLayout>(R.id.layout_recycler)) }
    lateinit var emptyView: TextView
    override val binding: FragmentMsgMessageBinding by FragmentViewBindingDelegate(FragmentMsgMessageBinding::class.java, this)
    private lateinit var mAdapter: MessageAdapter

    override fun FragmentMsgMessageBinding.onViewInit() {
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it once it is set as the empty view.
        val empty = layoutInflater.inflate(R.layout.layout_empty_list_common, listBinding.rv.parent as ViewGroup, false)
        emptyView = empty.findViewById<TextView>(R.id.tvEmpty).apply {
            text = getString(R.string.template_tv_msg_empty)
            resources.getDrawable(R.drawable.ic_msg_empty, null).apply {
                // setCompoundDrawables draws nothing unless bounds are set, so the icon takes its
                // own minimum size.
                setBounds(0, 0, minimumWidth, minimumHeight)
                setCompoundDrawables(null, this, null, null)
            }
        }

        mAdapter = MessageAdapter().apply {
            setOnItemClickListener { _, _, pos ->
                MessageActivity.start(requireActivity(), mAdapter.data[pos].toMsgExtra())
            }
        }
        // 初始状态设置未回复
        btnUnReplied.isSelected = true
        btnReplied.isSelected = false
        btnUnReplied.setOnClickListener {
            btnUnReplied.isSelected = true
            btnReplied.isSelected = false
            // The tab index is set before loadData so the reset to page 1 and the request apply to
            // the newly chosen tab.
            selectedTab = 0
            loadData()
        }
        btnReplied.setOnClickListener {
            btnReplied.isSelected = true
            btnUnReplied.isSelected = false
            selectedTab = 1
            loadData()
        }
        listBinding.let { list ->
            list.rv.layoutManager = LinearLayoutManager(list.rv.context)
            list.rv.adapter = mAdapter
            mAdapter.setEmptyView(empty)
            // This swipe gesture starts no load; it only hides its own spinner unless the
            // SmartRefreshLayout is already refreshing.
            list.srl.setOnRefreshListener {
                if (list.smartRefresh.state != RefreshState.Refreshing)
                    list.srl.isRefreshing = false
            }
            mAdapter.setLoadMoreEnabled(true)
            mAdapter.setOnLoadMoreListener {
                onLoadMore()
            }
            list.smartRefresh.let { smart ->
                smart.setOnRefreshListener { onSmartRefresh() }
            }
        }
    }

    /**
     * Also indexes pageNumbers and hasMore, and goes out as messageStatus index + 1.
     */
    private var selectedTab = 0 // 0:未回复 1:已回复

    /**
     * Holds the next page to request per tab, not the last page loaded.
     */
    private val pageNumbers = intArrayOf(1, 1)
    /**
     * Both start false, so load-more requests nothing until a loaded page reports that more
     * remain.
     */
    private val hasMore = BooleanArray(2)

    override fun loadData() {
        // Without a logged-in user nothing is requested and the spinner is not started.
        if (App.user != null) {
            listBinding.srl.isRefreshing = true
            pageNumbers[selectedTab] = 1
            presenter?.fetchMessages(pageNumbers[selectedTab], selectedTab)
        }
    }

    /**
     * 刷新
     */
    private fun onSmartRefresh() {
        pageNumbers[selectedTab] = 1
        presenter?.fetchMessages(pageNumbers[selectedTab], selectedTab)
    }

    /**
     * 加载更多自动触发
     */
    private fun onLoadMore() {
        // pageNumbers was already advanced by onMessagesLoaded, so this asks for the page after
        // the last one shown.
        if (hasMore[selectedTab]) {
            presenter?.fetchMessages(pageNumbers[selectedTab], selectedTab)
        }
    }

    override fun onMessagesLoaded(bean: LeaveMsgBean?, index: Int) {
        if (index != selectedTab) return
        binding.tvCount.text = getString(R.string.template_msg_total_count, bean?.totalCount)
        // Page 1 replaces the list (refresh or tab switch); later pages append. The page is the
        // one the reply is for, so two loads of page 1 in flight (the tab's and its resume's) both
        // replace the list. A null bean on page 1 clears the list, and on later pages appends
        // nothing.
        val current = bean?.currentPage ?: pageNumbers[index]
        if (current == 1)
            mAdapter.setNewInstance(bean?.data)
        else
            mAdapter.addData(bean?.data ?: mutableListOf())
        bean?.let {
            // For example, totalPages 3 and currentPage 2 keeps load-more on, while currentPage 3
            // marks the end; a null bean leaves both the flag and the load-more state unchanged.
            if (it.totalPages <= it.currentPage) {
                hasMore[index] = false
                mAdapter.setLoadMoreEnd()
            } else {
                hasMore[index] = true
                mAdapter.loadMoreComplete()
            }
        }
        listBinding.srl.isRefreshing = false
        listBinding.smartRefresh.finishRefresh(0)
        listBinding.smartRefresh.finishLoadMore()
        // For example, a reply for page 2 sets the next request to page 3; a null bean falls back
        // to the counter that was requested.
        pageNumbers[index] = current + 1
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        // On failure both refresh indicators are stopped so the list does not stay in a loading
        // state, and a failed load-more offers the same page again.
        listBinding.srl.isRefreshing = false
        listBinding.smartRefresh.finishRefresh(0)
        listBinding.smartRefresh.finishLoadMore()
        if (mAdapter.loadMoreModule.isLoading) mAdapter.loadMoreModule.loadMoreFail()
    }
    override fun createPresenter() = MessagePresenter()

    override fun onResume() {
        // Reloads page 1 of the selected tab on each resume once isLoaded() is true.
        if (isLoaded()) loadData()
        super.onResume()
    }
}
