/*
 * Shows the logged-in lawyer's unprocessed messages as a paged list with pull-to-refresh and
 * load-more. Each load asks the presenter for a page number. showMessages replaces the list on
 * page 1 and appends on later pages, sets hasMore from the server's page counters, then increments
 * page, so page names the next page to fetch. srl shows the spinner for loads started in code,
 * smartRefresh handles the user's pull, and hideRefreshing stops both.
 */
package app.message

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.LazyLoadFragment
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.App
import com.meldalia.keqiao.databinding.FragmentMsgUnhandleBinding
import com.meldalia.keqiao.ui.msg.message.history.MessageActivity
import com.meldalia.keqiao.ui.msg.reservation.detail.ReservationServiceActivity
import com.meldalia.keqiao.ui.msg.unhandle.MultiMessageAdapter
import com.meldalia.lawyermanager.bean.UnHandleMsgBean
import com.meldalia.lawyermanager.bean.toMsgExtra
import com.meldalia.lawyermanager.bean.toReservation
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener

class UnhandledMessageFragment : LazyLoadFragment<FragmentMsgUnhandleBinding, UnhandledMessagePresenter, UnhandledMessageView>(),
    UnhandledMessageView {

    override val binding: FragmentMsgUnhandleBinding by FragmentViewBindingDelegate(FragmentMsgUnhandleBinding::class.java, this)

    lateinit var mAdapter: MultiMessageAdapter
    /**
     * Starts false, so load-more does nothing until a page reports that more pages remain.
     */
    private var hasMore = false
    private var page = 1

    override fun FragmentMsgUnhandleBinding.onViewInit() {
        mAdapter = MultiMessageAdapter().apply {
            // Items of type "appointment" open the reservation screen; every other type opens the
            // message history screen.
            setOnItemClickListener { _, _, pos ->
                if (mAdapter.data[pos].type ==
                    "appointment") ReservationServiceActivity.start(
                    requireActivity(),
                    mAdapter.data[pos].toReservation()
                )
                else
                    MessageActivity.start(requireActivity(),
                    mAdapter.data[pos].toMsgExtra()
                )
            }
        }

        rv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mAdapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_unhandle_msg, rv.parent as ViewGroup, false).apply {
            val tv = findViewById<TextView>(R.id.tvEmpty)
            tv.text = getString(R.string.empty_msg_read)
            ViewUtils.setTopDrawable(tv, R.drawable.msg_read)
        })

        mAdapter.setOnLoadMoreListener {
            if (hasMore)
                presenter?.loadMessages(page)
        }

        // A pull on srl loads nothing; the spinner is switched off at once unless smartRefresh is
        // mid-refresh.
        srl.setOnRefreshListener {
            if(smartRefresh.state != RefreshState.Refreshing) srl.isRefreshing = false
        }

        smartRefresh.run{
            setOnRefreshListener {
                page = 1
                if (App.user != null) presenter?.loadMessages(page) else hideRefreshing()
            }
            // Load-more comes from the adapter's listener, not from smartRefresh.
            setEnableLoadMore(false)
        }
    }

    override fun loadData() {
        if (App.user != null) {
            binding.srl.isRefreshing = true
            page = 1
            presenter?.loadMessages(page)
        }
    }

    /**
     * An error stops the spinners and load-more; a later refresh resets page to 1.
     */
    override fun onError(err: Throwable) {
        super.onError(err)
        hideRefreshing()
        mAdapter.setLoadMoreEnd()
    }

    override fun onResume() {
        // After the lazy load has happened, each resume reloads from page 1.
        if (isLoaded()) {
            loadData()
        }
        super.onResume()
    }

    override fun showMessages(msgs: UnHandleMsgBean?) {
        if (page == 1) mAdapter.setNewInstance(msgs?.data?.toMutableList())
        else mAdapter.addData(msgs?.data ?: arrayListOf())

        msgs?.run {
            // Example: with totalPages 3, currentPage 3 ends load-more and currentPage 2 keeps it
            // open. A null msgs leaves hasMore unchanged.
            if (totalPages <= currentPage) {
                hasMore = false
                mAdapter.setLoadMoreEnd()
            } else {
                hasMore = true
                mAdapter.loadMoreComplete()
            }
        }

        hideRefreshing()
        // Runs even when msgs is null; after page 1 loads, page becomes 2 for the next load-more.
        page++
    }

    override fun createPresenter(): UnhandledMessagePresenter? = UnhandledMessagePresenter()

    private fun hideRefreshing() {
        binding.srl.isRefreshing = false
        binding.smartRefresh.finishRefresh(0)
        binding.smartRefresh.finishLoadMore()
    }
}
