/*
 * Shows a paged list of visit entries filtered by city code, area id and responsibility id, and
 * keeps that list in step with events from the rest of the app. onViewInit reads the stored city
 * code and the current user's county, wires the header clicks and the refresh and load-more
 * callbacks, then subscribes to the event bus. Any filter change resets the filters that depend on
 * it and calls loadData, which restarts at page 1. The presenter answers through showVisits,
 * showCities, showResponsibilities and onLikeSaved. visitType switches labels and is sent with the
 * list and responsibility requests.
 */
package app.visit.mvp

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseListFragment
import me.leon.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.ResponsibilityBean
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.databinding.FragmentVisitBinding
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.visit.VisitAdapter
import com.meldalia.keqiao.ui.visit.addpage.AddPageActivity
import com.meldalia.keqiao.ui.visit.city.SelectCityActivity
import com.meldalia.keqiao.ui.visit.detail.VisitDetailActivity
import com.meldalia.lawyermanager.bean.user
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.StatusBarUtils
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import com.meldalia.lawyermanager.utils.showFragmentToast
import videochat.EventMessage
import com.scwang.smartrefresh.layout.api.RefreshLayout
import me.leon.devsuit.android.NetworkUtils
import me.leon.devsuit.android.SpHelper
import app.picker.OptionPicker
import app.util.RxSchedulers

/**
 * 走访页面
 */
open class VisitFragment : BaseListFragment<FragmentVisitBinding, VisitPresenter, VisitView>(),
        VisitView {
    override val binding: FragmentVisitBinding by FragmentViewBindingDelegate(FragmentVisitBinding::class.java, this)
    /**
     * Lazy, so the nested binding is only resolved after the view binding exists, which is inside
     * onViewInit at the earliest.
     */
    private val commonBinding by lazy { binding.commonRecycler }

    private var defaultVisitType = 1

    /**
     * Subclasses override this. Value 2 hides the location header and swaps in case-oriented
     * labels; other values keep the defaults.
     */
    protected open val visitType: Int
        get() = defaultVisitType

    override fun FragmentVisitBinding.onViewInit() {
        StatusBarUtils.adjustForStatusBar(requireActivity(), clTop)
        ViewUtils.visibleOrGone(tvLocation, true)
        if (visitType == 2) {
            ViewUtils.visibleOrGone(tvLocation, false)
            tvResp.text = getString(R.string.all_case)
            tvTitle.text = getString(R.string.mint_report_info)
        }

        // cityCode is lateinit and first assigned here, so no click or load path may run before
        // onViewInit.
        cityCode = SpHelper.getInstance().getString("city_areaId")
        val user = user()
        if (user != null) {
            tvLocation.text = user.cityName
            tvArea.text = user.countyName

            // areaId starts at the user's county, so the first load is filtered by county. With no
            // user it stays empty, the same value the "all area" entry carries.
            countyCode = user.countyCode.toString()
            areaId = user.countyCode.toString()
        }

        ivRight.setOnClickListener(clickListener)
        tvLocation.setOnClickListener(clickListener)
        rlArea.setOnClickListener(clickListener)
        rlResp.setOnClickListener(clickListener)

        commonBinding.apply {
            emptyText = getString(R.string.no_content)

            val adapter = VisitAdapter(visitType)
            srl.setOnRefreshListener { onSwipeRefresh(this) }
            adapter.setOnLoadMoreListener { onLoadMore() }
            // Load-more on the smart refresh layout is switched off; paging goes through the
            // adapter's load-more listener instead.
            smartRefresh
                    .setOnRefreshListener { onSmartRefresh(it) }
                    .setEnableLoadMore(false)
            adapter.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
            adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
            visitAdapter = adapter
            rv.run {
                layoutManager = LinearLayoutManager(context)
                this.adapter = visitAdapter
                // A zero change duration makes notifyItemChanged redraw in place, as the like and
                // edit updates below do, without a crossfade.
                itemAnimator?.changeDuration = 0L
            }
        }

        subscribeEvents()
    }

    /**
     * A swipe on srl never loads data itself. It only stops its own spinner unless the smart
     * refresh layout is already refreshing.
     */
    private fun onSwipeRefresh(commonBinding: LayoutRecyclerCommonBinding) {
        if (commonBinding.smartRefresh.state != RefreshState.Refreshing) {
            commonBinding.srl.isRefreshing = false
        }
    }

    private fun onSmartRefresh(refresh: RefreshLayout) {
        loadData()
    }

    private fun subscribeEvents() {
        // The bus subscription is registered through addDisposable and lives as long as that
        // holder does.
        addDisposable {
            RxBus.getDefault().toObservable(EventMessage::class.java)
                    .compose(RxSchedulers.ioMain())
                    .subscribe { event ->
                        val code = event.code
                        val eventData = event.data
                        when (code) {
                            // Code 1111 reloads everything from page 1 with the current filters.
                            1111 -> loadData()
                            // visit removed
                            1115 -> {
                                if (eventData is VisitBean.Data) {
                                    // Items are matched by id, so events for entries not in the
                                    // loaded pages are ignored.
                                    val data = visitAdapter.data.find { it.id == eventData.id }
                                    data?.let {
                                        visitAdapter.notifyItemRemoved(visitAdapter.data.indexOf(data))
                                        visitAdapter.data.remove(data)
                                    }
                                }
                            }
                            // like / comment counts changed
                            1114 -> if (eventData is VisitBean.Data) {
                                // Only the like status and the two counters are copied onto the
                                // existing item; every other field keeps its loaded value.
                                val data = visitAdapter.data.find { it.id == eventData.id }
                                data?.let {
                                    val index = visitAdapter.data.indexOf(data)
                                    it.likeStatus = eventData.likeStatus
                                    it.likesNumber = eventData.likesNumber
                                    it.commentsNumber = eventData.commentsNumber
                                    visitAdapter.notifyItemChanged(index)
                                }
                            }
                            // visit edited
                            1116 -> if (eventData is VisitBean.Data) {
                                updateVisitItem(eventData)
                            }
                        }
                    }
        }
    }

    /**
     * 更新visit item
     */
    private fun updateVisitItem(data: VisitBean.Data) {
        visitAdapter.apply {
            val target = this.data.find { data.id == it.id }
            target?.apply {
                this.responsibilityName = data.responsibilityName
                this.summary = data.summary
                this.imageUrl = data.imageUrl
                // The item leaves the list when it changed from public (1) to 0, or when its type
                // is 2. For example, publicStatus 1 to 0 with type 1 removes it, while 0 to 0 with
                // type 1 only redraws it.
                if (publicStatus == 1 && data.publicStatus == 0 || type == 2) {
                    val index = visitAdapter.data.indexOf(this)
                    visitAdapter.data.remove(this)
                    visitAdapter.notifyItemRemoved(index)
                } else {
                    visitAdapter.notifyItemChanged(visitAdapter.data.indexOf(this))
                }
            }
        }
    }

    private fun onLoadMore() {
        // Next page with the same filters; page is the base counter that loadData resets to 1.
        presenter?.loadVisits(page + 1, responsibilityId, cityCode, areaId, visitType)
    }

    /**
     *  地方编码
     */
    private lateinit var cityCode: String
    /**
     * Empty means the "all area" choice, whose entry is built with an empty id.
     */
    private var areaId: String = ""
    /**
     *  县级编码
     */
    private var countyCode: String = ""
    /**
     * 责任人选择
     */
    private val responsibilities = mutableListOf<ResponsibilityBean.Data>()
    /**
     * Empty matches the "all" entry that showResponsibilities puts at index 0.
     */
    private var responsibilityId: String = ""
    /**
     * Rebuilt each time the area picker opens, with an "all area" entry at index 0 ahead of the
     * cached or loaded areas.
     */
    private val areas = mutableListOf<CityBeans.Data>()
    private lateinit var visitAdapter: VisitAdapter

    @SuppressLint("CheckResult")
    private val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.rlResp -> {
                if (ViewUtils.isIntervalElapsed()) {
                    // Responsibilities are cached until a filter change clears them. An empty
                    // cache asks the presenter for the current area, or the city when no area is
                    // set, and showResponsibilities then opens the picker.
                    if (responsibilities.isEmpty()) {
                        presenter?.loadResponsibilities(visitType, if (areaId.isNotEmpty()) areaId else cityCode)
                    } else {
                        showResponsibilityPicker()
                    }
                }
            }
            R.id.rlArea -> {
                if (ViewUtils.isIntervalElapsed()) {
                    // With no cached areas the presenter is asked, and its reply reaches
                    // showCities with tag 1. Otherwise the cached list is used directly.
                    if (com.meldalia.keqiao.bean.areas() == null) {
                        // the tag 1 comes back in showCities
                        presenter?.loadAreas(cityCode, "3", 1)
                    } else {
                        com.meldalia.keqiao.bean.areas()?.let {
                            areas.clear()
                            areas.add(0, CityBeans.Data("", getString(R.string.all_area)))
                            areas.addAll(it.data)
                            showAreaPicker()
                        }
                    }
                }
            }
            R.id.ivRight -> AddPageActivity.start(requireContext(), visitType)
            R.id.tvLocation -> startActivity(Intent(requireContext(), SelectCityActivity::class.java).putExtra("from", true))
        }
    }

    /**
     *  选择地址
     */
    private fun showAreaPicker() {
        OptionPicker.getInstance().show(requireContext(), "", areas.map { it.areaName }.toTypedArray(), binding.tvArea) { value,_,_->

            Log.e("TAG", "selectArea: " )
            // The picker's values come from this same list, so first always finds a match; with
            // duplicate names the earliest entry wins.
            val cityBean = areas.first { it.areaName == value }
            areaId = cityBean.areaId
            // Responsibilities are loaded per area, so a new area clears the chosen responsibility
            // and the cache before reloading.
            binding.tvResp.text = if (visitType == 1) getString(R.string.all_resp) else getString(R.string.all_case)
            responsibilityId = ""
            responsibilities.clear()
            loadData()
        }
    }

    /**
     *  获取省市
     */
    override fun showCities(tag: Int, cities: CityBeans?) {
        if (cities != null) {
            // Only tag 1 opens the area picker; a null result or any other tag leaves the state
            // unchanged.
            if (tag == 1) {
                areas.clear()
                areas.add(0, CityBeans.Data("", getString(R.string.all_area)))
                areas.addAll(cities.data)
                showAreaPicker()
            }
        }
    }

    /**
     *  选择了地址后返回
     */
    private fun applyCity(cityCode: String) {
        // A new city also resets the area to the user's county and drops the responsibility
        // filter, so all filters start again from the city.
        this.cityCode = cityCode
        binding.tvResp.text = if (visitType == 1) getString(R.string.all_resp) else getString(R.string.all_case)

        user()?.run {
            binding.tvLocation.text = cityName
            binding.tvArea.text = countyName
            this@VisitFragment.countyCode = this.countyCode.toString()
            areaId = this.countyCode.toString()
        }
        responsibilityId = ""
        responsibilities.clear()
        loadData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ViewUtils.isIntervalElapsed()) {
            // position indexes straight into the adapter's data, so it must match the list as
            // currently shown.
            VisitDetailActivity.start(requireActivity(), visitAdapter.data[position].id, visitType)
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // With no connection the like is refused before any click is handled.
        if (!NetworkUtils.isConnected()){
            showFragmentToast(getString(R.string.network_error))
            return
        }
        when (view.id) {
            R.id.tvLike -> if (ViewUtils.isIntervalElapsed()) {
                val data = visitAdapter.data[position]
                presenter?.saveLike(data.id)
            } else {
                // Taps inside the interval only show a toast and send no request.
                showFragmentToast("重复点赞")
            }
        }
    }

    override fun onLikeSaved(relationId: Int) {
        val data = visitAdapter.data.find { it.id == relationId }
        data?.apply {
            // The status is flipped first, and the count is then adjusted by isLike() on the
            // updated item. So a like that now reads as liked adds one, and one that does not
            // subtracts one.
            likeStatus = if (!isLike()) 1 else 0
            likesNumber = if (isLike()) {
                likesNumber + 1
            } else {
                likesNumber - 1
            }
            visitAdapter.notifyItemChanged(visitAdapter.data.indexOf(this))
        }
    }

    private fun showResponsibilityPicker() {
        // A chosen entry sets the responsibility id and reloads; choosing the "all" entry sets it
        // back to empty.
        OptionPicker.getInstance().show(requireContext(), "", responsibilities.map { it.relationLabel }.toTypedArray(), binding.tvResp) { value,_,_ ->
            val bean = responsibilities.first { it.relationLabel == value }
            responsibilityId = bean.id
            loadData()
        }
    }

    override fun loadData() {
        // Every filter change goes through here, so results always restart at page 1.
        page = 1
        presenter?.loadVisits(page, responsibilityId, cityCode, areaId, visitType)
    }

    override fun showVisits(bean: VisitBean?) {
        // Both refresh indicators are stopped before the data check, so a null response still ends
        // the spinners.
        finishRefresh(commonBinding.srl, commonBinding.smartRefresh)

        if (bean != null) {
            // Null entries are dropped, and bindListData receives the page numbers together with
            // the adapter and the cleaned list.
            bindListData(bean.currentPage, bean.totalPages, visitAdapter, bean.data.filterNotNull().toMutableList())
        }
    }

    /**
     * 责任人选择
     */
    override fun showResponsibilities(list: List<ResponsibilityBean.Data>) {
        responsibilities.apply {
            clear()
            // The "all" entry uses an empty id, and its label follows visitType like the header
            // text does.
            add(0, ResponsibilityBean.Data(if (visitType == 1) getString(R.string.all_resp) else getString(R.string.all_case), ""))
            addAll(list)
        }
        showResponsibilityPicker()
    }

    override fun createPresenter(): VisitPresenter? = VisitPresenter()

    override fun onError(err: Throwable) {
        super.onError(err)
        // Failures stop both spinners as well, so a failed request does not leave the list stuck
        // refreshing.
        finishRefresh(commonBinding.srl, commonBinding.smartRefresh)
    }

    // hidden 参数为 true 时，Fragment 被隐藏；为 false 时，Fragment 被显示
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // countyCode is a String while user()?.countyCode is compared without toString, so
            // this check can differ from the string stored in onViewInit; a null user always makes
            // the two unequal and triggers a reload.
            if (countyCode != user()?.countyCode) {
                // applyCity re-reads the stored city code, resets area and responsibility to the
                // user's values, and reloads page 1.
                applyCity(SpHelper.getInstance().getString("city_areaId"))
            }
        }
    }

}
