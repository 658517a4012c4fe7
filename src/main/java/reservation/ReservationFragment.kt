/*
 * Shows a paged list of reservations filtered by one of three status tabs. Tab clicks,
 * pull-to-refresh and resume call loadData, which resets to page 1 and asks the presenter.
 * Reaching the list end calls onLoadMore for the next page while hasMoreData is set. The presenter
 * answers through onListLoaded with the status it was asked for, which drops stale replies,
 * replaces or appends adapter data, updates hasMoreData and advances currentPage. currentStatus,
 * currentPage and hasMoreData are shared by all these callbacks.
 */
package reservation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.LazyLoadFragment
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.App
import com.meldalia.keqiao.databinding.FragmentMsgReservationBinding
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.msg.reservation.ReservationAdapter
import com.meldalia.keqiao.ui.msg.reservation.detail.ReservationServiceActivity
import com.meldalia.lawyermanager.bean.ReservationBean
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd

class ReservationFragment :
    LazyLoadFragment<FragmentMsgReservationBinding, ReservationListPresenter, ReservationListView>(),
    ReservationListView {

    override val binding: FragmentMsgReservationBinding by FragmentViewBindingDelegate(FragmentMsgReservationBinding::class.java, this)

    /**
     * Tab index 0, 1 or 2; the presenter sends 2 as a group of statuses.
     */
    private var currentStatus: Int = 0
    lateinit var mAdapter: ReservationAdapter
    /**
     * Stays false until a reply reports further pages, so load-more does nothing before the first
     * result.
     */
    private var hasMoreData: Boolean = false
    /**
     * After a reply, this holds the next page to request; loadData puts it back to 1.
     */
    private var currentPage = 1

    /**
     * Looked up in the activity's view tree on first use, so that layout must already be attached
     * when onViewInit runs.
     */
    private val includeBinding by lazy {
        LayoutRecyclerCommonBinding.bind(requireActivity().findViewById<SwipeRefreshLayout>(R.id.layout_reservation_recycler))
    }
    lateinit var textViewEmpty: TextView
    override fun createPresenter(): ReservationListPresenter {
        return ReservationListPresenter()
    }

    override fun FragmentMsgReservationBinding.onViewInit() {
        // The tab listeners use textViewEmpty, which is only assigned below; this is fine because
        // they run only after a click.
        setupStatusTabs(binding)
        val emptyView = layoutInflater.inflate(
            R.layout.layout_empty_view, includeBinding.rv.parent as ViewGroup, false
        ).apply {
            textViewEmpty = findViewById(R.id.tvEmpty)
            textViewEmpty.text = getString(R.string.msg_reservation_unhandled_tip)
            ViewUtils.setTopDrawable(textViewEmpty, R.drawable.ic_empty_reservation)
        }
        mAdapter = ReservationAdapter().apply {
            setEmptyView(emptyView)
            // Paging goes through the adapter's load-more module, not the refresh layout.
            loadMoreModule.setOnLoadMoreListener { onLoadMore() }
            // The position indexes mAdapter.data, which setNewInstance and addData keep current.
            setOnItemClickListener { _, _, position ->
                ReservationServiceActivity.start(requireActivity(),mAdapter.data[position])
            }
        }
        includeBinding.rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ReservationFragment.mAdapter
        }
        // keep the swipe indicator only while the smart refresh layout is refreshing
        includeBinding.srl.setOnRefreshListener {
            if (includeBinding.smartRefresh.state != RefreshState.Refreshing) includeBinding.srl.isRefreshing = false
        }
        includeBinding.smartRefresh.setOnRefreshListener {
            loadData()
        }
        // Pull-up loading in the smart refresh layout is off, so only the adapter triggers further
        // pages.
        includeBinding.smartRefresh.setEnableLoadMore(false)
    }

    private fun setupStatusTabs(binding: FragmentMsgReservationBinding) {
        binding.btnUnHandle.isSelected = true
        binding.btnHandling.isSelected = false
        binding.btnHandled.isSelected = false
        binding.btnUnHandle.setOnClickListener {
            binding.btnUnHandle.isSelected = true
            binding.btnHandling.isSelected = false
            binding.btnHandled.isSelected = false
            currentStatus = 0
            loadData()
            textViewEmpty.text = getString(R.string.msg_reservation_unhandled_tip)
        }
        binding.btnHandling.setOnClickListener {
            binding.btnUnHandle.isSelected = false
            binding.btnHandling.isSelected = true
            binding.btnHandled.isSelected = false
            currentStatus = 1
            loadData()
            textViewEmpty.text = getString(R.string.msg_reservation_handling_tip)
        }
        binding.btnHandled.setOnClickListener {
            binding.btnUnHandle.isSelected = false
            binding.btnHandling.isSelected = false
            binding.btnHandled.isSelected = true
            currentStatus = 2
            loadData()
            textViewEmpty.text = getString(R.string.msg_reservation_handled_tip)
        }
    }
    /**
     * Uses currentPage as onListLoaded left it (last page + 1), so it requests the page after the
     * last one shown.
     */
    private fun onLoadMore() {
        if (hasMoreData) {
            val params: MutableMap<String, String> = HashMap()
            params["currentPage"] = currentPage.toString()
            presenter?.loadReservations(currentStatus, params)
        }
    }

    /**
     * Called on success and on error, so neither refresh indicator stays spinning.
     */
    private fun finishRefreshing() {
        includeBinding.srl.isRefreshing = false
        includeBinding.smartRefresh.finishRefresh(0)
        includeBinding.smartRefresh.finishLoadMore()
    }

    override fun onListLoaded(data: ReservationBean?, status: Int) {
        // ignore results for a tab that is no longer selected
        if (status != currentStatus) {
            return
        }

        // When data is non-null, the count is set again from totalCount further down.
        binding.tvCount.text = getString(R.string.msg_reservation_total_count, data?.totalCount)
        // Page 1 replaces the whole list. Later pages are added to the end. The page is the one the
        // reply is for, so two loads of page 1 in flight (the tab's and its resume's) both replace
        // the list.
        val page = data?.currentPage?.takeIf { it > 0 } ?: currentPage
        if (page == 1) {
            mAdapter.setNewInstance(data?.data?.toMutableList())
        } else {
            mAdapter.addData(data?.data ?: ArrayList())
        }

        data?.apply {
            // Example: totalPages 3 and page 3 mark the end, so onLoadMore stops requesting; with
            // totalPages 5 more pages are allowed.
            if (totalPages <= page) {
                hasMoreData = false
                mAdapter.setLoadMoreEnd()
            } else {
                hasMoreData = true
                mAdapter.loadMoreComplete()
            }
            binding.tvCount.text = getString(R.string.msg_reservation_total_count, totalCount)
        }

        finishRefreshing()
        currentPage = page + 1

    }

    /**
     * Keeps the base class error handling and also stops the indicators, since onListLoaded will
     * not run.
     */
    override fun onError(err: Throwable) {
        super.onError(err)
        finishRefreshing()
    }

    override fun onResume() {
        // Reloads only once isLoaded reports true, so the first resume does not repeat the lazy
        // first load.
        if (isLoaded()) {
            loadData()
        }
        super.onResume()
    }

    /**
     * Without a logged-in user nothing is requested and the spinner is not shown. Each call
     * restarts at page 1, and the reply replaces the list.
     */
    override fun loadData() {
        val user = App.user
        if (user != null) {
            includeBinding.srl.isRefreshing = true
            currentPage = 1
            val params = hashMapOf<String, String>()
            params["currentPage"] = currentPage.toString()
            presenter?.loadReservations(currentStatus, params)
        }
    }
}
