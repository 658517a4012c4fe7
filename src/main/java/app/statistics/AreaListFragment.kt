/*
 * Shows a paged list for one area, either judicature offices or legal advisers, chosen by the list
 * type passed in its arguments. newInstance stores the area and the list type in a Bundle, and
 * onViewInit reads them back, attaches the matching adapter and wires the two refresh layouts.
 * loadData asks the presenter for page 1, and each adapter's load-more callback asks for page + 1
 * of the same area. The presenter answers through onOfficesLoaded, onAdvisersLoaded or onError,
 * and each of these stops the refresh indicators before any data is bound.
 */
package app.statistics

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.R
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.JudicatureOffice
import com.meldalia.keqiao.bean.LegalAdviser
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.statistics.JudicatureOfficeAdapter
import com.meldalia.keqiao.ui.statistics.LegalAdviserAdapter
import com.meldalia.keqiao.ui.statistics.adviser.LegalAdviserActivity
import com.meldalia.keqiao.ui.statistics.office.JudicatureOfficeActivity
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import app.ui.BaseListFragment

class AreaListFragment : BaseListFragment<LayoutRecyclerCommonBinding, StatisticsPresenter, StatisticsView>(), StatisticsView {
    override val binding by FragmentViewBindingDelegate(LayoutRecyclerCommonBinding::class.java, this)

    /**
     * Read from the "area" argument in onViewInit; its parentId and areaId go with every request,
     * so it must be set before any load runs.
     */
    private var selectedArea: CityBeans.Data? = null
    /**
     * Anything other than "judicature", including null when the argument is missing, selects the
     * adviser list, because every check is an equality test against that one string.
     */
    private var listType: String? = "judicature"

    /**
     * Built lazily, so only the adapter attached in onViewInit is created; its load-more callback
     * requests the page after the current one.
     */
    private val judicatureAdapter: JudicatureOfficeAdapter by lazy {
        JudicatureOfficeAdapter().apply {
            setOnLoadMoreListener {
                presenter?.loadOffices(page + 1, selectedArea!!.parentId, selectedArea!!.areaId)
            }

            setOnItemClickListener { adapter, view, position ->
                JudicatureOfficeActivity.start(requireActivity(), judicatureAdapter.data[position])
            }
        }
    }

    /**
     * Mirrors judicatureAdapter for advisers, and a tap opens LegalAdviserActivity with the tapped
     * item.
     */
    private val legalAdviserAdapter: LegalAdviserAdapter by lazy {
        LegalAdviserAdapter().apply {
            setOnLoadMoreListener {
                presenter?.loadAdvisers(page + 1, selectedArea!!.parentId, selectedArea!!.areaId)
            }

            setOnItemClickListener { adapter, view, position ->
                LegalAdviserActivity.start(requireActivity(), legalAdviserAdapter.data[position])
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(city: CityBeans.Data, listType: String?): AreaListFragment =
            AreaListFragment().apply {
                // These keys must match the ones onViewInit reads, or selectedArea and listType
                // keep their defaults.
                arguments = Bundle().apply {
                    putSerializable("area", city)
                    putString("LIST_TYPE", listType)
                }
            }
    }

    override fun onAdvisersLoaded(adviser: LegalAdviser?) {
        // Stopped before the null check, so an empty response still ends the refresh spinner.
        finishRefresh(binding.srl, binding.smartRefresh)
        adviser?.let {
            // Paging comes from currentPage and totalPages; the adviser data is copied into a new
            // mutable list, while office data is passed as it is.
            bindListData(
                adviser.currentPage,
                adviser.totalPages,
                legalAdviserAdapter,
                adviser.data.toMutableList()
            )
        }
    }

    override fun onOfficesLoaded(office: JudicatureOffice?) {
        finishRefresh(binding.srl, binding.smartRefresh)
        office?.let {
            bindListData(
                office.currentPage,
                office.totalPages,
                judicatureAdapter,
                office.data
            )
        }
    }

    override fun createPresenter(): StatisticsPresenter? = StatisticsPresenter()

    override fun LayoutRecyclerCommonBinding.onViewInit() {
        arguments?.let {
            selectedArea = it.getSerializable("area") as CityBeans.Data?
            listType = it.getString("LIST_TYPE")
        }
        emptyText = getString(R.string.no_content)
        with (binding) {
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = if (listType == "judicature") judicatureAdapter else legalAdviserAdapter
            // the swipe layout only clears its own indicator unless smartRefresh is busy
            srl.setOnRefreshListener {
                if (smartRefresh.state != RefreshState.Refreshing) {
                    srl.isRefreshing = false
                }
            }
            // smartRefresh reloads the list from the first page
            smartRefresh.setOnRefreshListener {
                loadData()
            }.setEnableLoadMore(false)
        }
    }

    override fun loadData() {
        // Resetting the shared page counter makes a pull-to-refresh restart at page 1, so later
        // load-more requests count up from there.
        page = 1
        if (listType == "judicature") {
            presenter?.loadOffices(page, selectedArea!!.parentId, selectedArea!!.areaId)
        } else {
            presenter?.loadAdvisers(page, selectedArea!!.parentId, selectedArea!!.areaId)
        }
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        // Runs after the base handling, so a failed request also clears both refresh indicators.
        finishRefresh(binding.srl, binding.smartRefresh)
    }
}
