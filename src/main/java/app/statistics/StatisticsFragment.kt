/*
 * Shows service statistics in two tabs, judicial offices and legal advisers, each one a
 * ServiceStatisticsTypeFragment inside a pager that cannot be swiped. The pager is built only once
 * area data exists. During view setup it is built at once if the areas cache holds data; otherwise
 * loadAreas runs and onAreasLoaded builds it. The user's county and city codes are kept so that,
 * when the fragment is shown again with a different county, the areas are reloaded or the child
 * pages that already have a view are refreshed.
 */
package app.statistics

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.Logger
import app.mvp.BaseMvpFragment
import app.network.isNull
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.areas
import com.meldalia.keqiao.databinding.FragmentServiceStatisticsBinding
import com.meldalia.lawyermanager.bean.user
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.StatusBarUtils
import com.meldalia.lawyermanager.utils.bindTabsToPager

class StatisticsFragment: BaseMvpFragment<FragmentServiceStatisticsBinding, StatisticsPresenter, StatisticsView>(), StatisticsView {

    override val binding: FragmentServiceStatisticsBinding by FragmentViewBindingDelegate(FragmentServiceStatisticsBinding::class.java, this)

    /**
     * Set from the user when one exists; empty until then.
     */
    private var currentCityID: String = ""

    /**
     * Set by initViewPager; onAreasLoaded reads it to choose between building the pager and
     * refreshing the existing children.
     */
    private var tabsInitialized = false
    private val tabTitles = listOf(
        "司法所",
        "法律顾问"
    )

    override fun createPresenter(): StatisticsPresenter {
        return StatisticsPresenter()
    }

    private var lastCountyCode: String = ""

    /**
     * Created once, so the adapter and later refreshes reach the same two instances, in the same
     * order as tabTitles.
     */
    private val fragments by lazy {
        arrayOf(
            ServiceStatisticsTypeFragment.newInstance(
                "judicature"
            ),
            ServiceStatisticsTypeFragment.newInstance(
                "adviser")
        )
    }

    private fun initViewPager() {
        binding.vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int  = fragments.size
        }
        // Swiping is turned off, so pages change only through the bound tabs.
        binding.vp.isUserInputEnabled = false
        binding.tab.bindTabsToPager(binding.vp, tabTitles)
        tabsInitialized = true
    }

    override fun FragmentServiceStatisticsBinding.onViewInit() {
        StatusBarUtils.adjustForStatusBar(requireActivity(), clTop)
        val user = user()
        if (user != null) {
            lastCountyCode = user.countyCode.toString()
            currentCityID = user.cityCode.toString()
        }
        tab.addOnTabSelectedListener(TabAnimationListener())

        // 判断缓存，如无，则加载数据
        val cache = areas()
        if (isNull(cache)) {
            presenter?.loadAreas(currentCityID, "3", 1)
        } else {
            initViewPager()
        }
    }

    override fun onAreasLoaded(beans: CityBeans?) {
        // Once the pager exists, new areas refresh the child fragments that have a view instead;
        // the others build from the new areas when their view is created.
        if (tabsInitialized) {
            fragments.forEach { if (it.view != null) it.initView() }
        } else {
            initViewPager()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when the fragment becomes visible and the stored county differs from the user's.
        // With no user the right side is null, so the branch still runs but keeps the old codes.
        if (!hidden && lastCountyCode != user()?.countyCode) {
            user()?.let {
                lastCountyCode = it.countyCode.toString()
                currentCityID = it.cityCode.toString()
            }
            val cache = areas()
            if (isNull(cache)) {
                presenter?.loadAreas(currentCityID, "3", 1)
            } else {
                fragments.forEach { if (it.view != null) it.initView() }
            }
        } else {
            Logger.log("statistics", "hidden true")
        }
    }
}
