/*
 * Shows a paged, pull-to-refresh list of visit records for one page type, filtered by check status
 * and public status chosen from option pickers. Each refresh or filter change calls loadData,
 * which restarts at page 1 through the presenter, and load-more requests page + 1. The presenter
 * answers through onVisitsLoaded or onError. Event-bus messages remove or patch items already in
 * the adapter and keep the shown total in step.
 */
package app.release

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import me.leon.rxbus.RxBus as EventBus
import videochat.EventMessage
import app.picker.OptionPicker
import app.util.RxSchedulers
import app.ui.BaseListFragment
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.R
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.databinding.FragmentReleaseBinding
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.release.ReleaseAdapter
import com.meldalia.keqiao.ui.visit.detail.VisitDetailActivity
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener

class ReleaseFragment : BaseListFragment<FragmentReleaseBinding, ReleasePagePresenter, VisitView>(), VisitView {

    lateinit var releaseAdapter: ReleaseAdapter

    // 条件
    private var totalCount = 0
    /**
     * Read from the "pageType" argument in onViewInit; 1 and 2 select different public-status
     * mappings in showPublicPicker.
     */
    private var pageType = 1
    /**
     * -1 is the value the first picker option maps to, and it is passed on to the presenter as is.
     */
    private var checkStatusFilter = -1
    private var publicStatusFilter = -1

    private val commonBinding: LayoutRecyclerCommonBinding
        get() = binding.commonRecycler

    override val binding: FragmentReleaseBinding by FragmentViewBindingDelegate(FragmentReleaseBinding::class.java, this)

    override fun createPresenter(): ReleasePagePresenter {
        return ReleasePagePresenter()
    }

    /**
     * Resetting page to 1 makes every refresh or filter change start again from the first page.
     */
    override fun loadData() {
        page = 1
        presenter?.loadReleasePage(page, checkStatusFilter, publicStatusFilter, pageType)
    }

    /**
     * Stops both refresh indicators so a failed request does not leave a spinner running.
     */
    override fun onError(err: Throwable) {
        super.onError(err)
        finishRefresh(commonBinding.srl, commonBinding.smartRefresh)
    }

    /**
     * A null bean only stops the refresh. Otherwise totalCount is stored so that delete events can
     * decrement it, and null entries are dropped before binding.
     */
    override fun onVisitsLoaded(bean: VisitBean?) {
        finishRefresh(commonBinding.srl, commonBinding.smartRefresh)
        if (bean != null) {
            totalCount = bean.totalCount
            binding.tvCount.text = getString(R.string.lawyerVisitOrSignInCountNumber, bean.totalCount)
            bindListData(bean.currentPage, bean.totalPages, releaseAdapter, bean.data.filterNotNull().toMutableList())
        }
    }

    /**
     * pageType must be read before the pickers are used, because it decides the initial filter and
     * the public-status mapping.
     */
    override fun FragmentReleaseBinding.onViewInit() {
        arguments?.let {
            pageType = it.getInt("pageType")
        }
        // Only type 2 shows the check-status picker and starts with publicStatusFilter at 0
        // instead of -1.
        if (pageType == 2) {
            publicStatusFilter = 0
            ViewUtils.visibleOrGone(tvCheckStatus, true)
        }
        tvCheckStatus.setOnClickListener {
            showCheckPicker(this@onViewInit)
        }
        tvPublicStatus.setOnClickListener {
            showPublicPicker(this@onViewInit)
        }
        commonBinding.let {
            val adapter = ReleaseAdapter()
            emptyText = getString(R.string.no_content)
            // Load-more asks for the page after the current one, using the current filters.
            adapter.setOnLoadMoreListener({
                presenter?.loadReleasePage(page + 1, checkStatusFilter, publicStatusFilter, pageType)
            })
            adapter.setOnItemClickListener { _, _, position ->
                VisitDetailActivity.start(requireActivity(), releaseAdapter.data[position].id, releaseAdapter.data[position].type, true)
            }
            // subscribeEvents and the click handler read releaseAdapter, so it is assigned before
            // subscribeEvents runs.
            releaseAdapter = adapter
            it.rv.apply {
                layoutManager = LinearLayoutManager(context)
                setAdapter(releaseAdapter)
            }
            // When SmartRefresh is not refreshing, this cancels srl's spinner at once, so only
            // SmartRefresh triggers loading.
            it.srl.setOnRefreshListener {
                if (commonBinding.smartRefresh.state != RefreshState.Refreshing) {
                    commonBinding.srl.setRefreshing(false)
                }
            }
            // Load-more is disabled here because the adapter's listener handles it.
            it.smartRefresh.setOnRefreshListener { loadData() }.setEnableLoadMore(false)
        }
        subscribeEvents()
    }

    private fun showCheckPicker(binding: FragmentReleaseBinding) {
        OptionPicker.getInstance().show(requireActivity(), resources.getStringArray(R.array.checkStatus), binding.tvCheckStatus) { position, _, _ ->
            if (position == 0) {
                binding.tvCheckStatus.text = getString(R.string.all)
            }
            // Option 0 ("all") gives -1 and option 2 gives 1, so the filter is always one less
            // than the position.
            checkStatusFilter = position - 1
            loadData()
        }
    }

    private fun showPublicPicker(binding: FragmentReleaseBinding) {
        OptionPicker.getInstance().show(requireActivity(), resources.getStringArray(R.array.publicStatus), binding.tvPublicStatus) { position, _, _ ->
            if (position == 0) {
                binding.tvPublicStatus.text = getString(R.string.theme)
            }
            // For type 1, option 1 maps to 1, option 2 to 0, and anything else to -1. For type 2,
            // the position is used directly, so option 0 gives 0.
            if (pageType == 1) {
                publicStatusFilter = when (position) {
                    1 -> 1
                    2 -> 0
                    else -> -1
                }
            } else if (pageType == 2) {
                publicStatusFilter = position
            }
            loadData()
        }
    }

    private fun subscribeEvents() {
        addDisposable {
            EventBus.getDefault()
                .toObservable(EventMessage::class.java)
                .compose(RxSchedulers.ioToMain())
                .subscribe {
                    val code = it.code
                    val data = it.data
                    // 删除记录
                    if (code == 1115 && data is VisitBean.Data) {
                        // Code 1115 removes the item with a matching id and animates its removal
                        // at its former index.
                        val delData = releaseAdapter.data.firstOrNull { item -> item.id == data.id }
                        delData?.let { bean ->
                            val index = releaseAdapter.data.indexOf(bean)
                            releaseAdapter.data.remove(bean)
                            releaseAdapter.notifyItemRemoved(index)
                        }
                        // The shown total drops by one even if the item was not loaded, but never
                        // goes below zero.
                        if (totalCount > 0) {
                            totalCount -= 1
                            binding.tvCount.text = getString(R.string.lawyerVisitOrSignInCountNumber, totalCount)
                        }
                        return@subscribe
                    }
                    // 修改记录
                    if (code == 1116 && data is VisitBean.Data) {
                        // Code 1116 copies four edited fields onto the loaded item in place, then
                        // redraws only that row.
                        val modData = releaseAdapter.data.firstOrNull { item -> item.id == data.id }
                        modData?.let { bean ->
                            bean.responsibilityName = data.responsibilityName
                            bean.summary = data.summary
                            bean.imageUrl = data.imageUrl
                            bean.publicStatus = data.publicStatus
                            releaseAdapter.notifyItemChanged(releaseAdapter.data.indexOf(bean))
                        }
                        return@subscribe
                    }
                }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(pageType: Int): ReleaseFragment {
            val fragment = ReleaseFragment()
            val args = Bundle()
            args.putInt("pageType", pageType)
            fragment.arguments = args
            return fragment
        }
    }
}
