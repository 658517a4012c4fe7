/*
 * Builds a tab pager with one AreaListFragment per area, and every page shows the same list type.
 * onViewInit reads "type" and then calls initView, which runs loadAreas, populateFragments and
 * setupViewPager in that order. Area names must exist before populateFragments can create a page
 * for each index, and those pages must exist before the pager adapter reports its count.
 */
package app.statistics

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.areas
import com.meldalia.keqiao.databinding.FragmentServiceStatisticsTypeBinding
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.TabLayoutUtils
import com.meldalia.lawyermanager.utils.ViewUtils
import app.ui.BaseBindingFragment
import app.util.Logger

class ServiceStatisticsTypeFragment : BaseBindingFragment<FragmentServiceStatisticsTypeBinding>() {
    override val binding by FragmentViewBindingDelegate(FragmentServiceStatisticsTypeBinding::class.java, this)

    private var areas: CityBeans? = null

    /**
     * Keyed by tab position; populateFragments fills it and the pager adapter reads it.
     */
    private val fragments = SparseArray<Fragment>()
    private val areaNames = mutableListOf<String>()

    /**
     * Defaults to "judicature", but onViewInit replaces it with the argument, so a missing "type"
     * key leaves it null.
     */
    private var type: String? = "judicature"

    companion object {
        @JvmStatic
        fun newInstance(type: String): ServiceStatisticsTypeFragment =
            ServiceStatisticsTypeFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
    }

    private fun populateFragments() {
        // Clearing first means a repeated initView cannot leave pages from an earlier, longer area
        // list.
        fragments.clear()

        // one list page per area, in the same order as the tab titles
        areaNames.onEachIndexed { index, _ ->
            areas?.data!![index].let {
                fragments.put(index, AreaListFragment.newInstance(it, type))
            }
        }
    }

    private fun setupViewPager() {
        // The listener ignores every tab event.
        binding.tab.addOnTabSelectedListener(EmptyTabListener())
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            // Returns the instance already built for this position instead of creating a new one.
            override fun createFragment(position: Int): Fragment =
                fragments[position]

            override fun getItemCount(): Int = fragments.size()
        }

        // Tab titles come from areaNames, so each tab lines up with the page at the same index.
        TabLayoutUtils.bindTabsToPager(binding.tab, binding.vp, areaNames)
    }

    fun initView() {
        loadAreas()
        populateFragments()
        setupViewPager()
    }

    private fun loadAreas() {
        areas = areas()
        Logger.log("initTitles", "________________ $areas")
        areaNames.clear()
        // Names keep the order of areas.data, so index i here matches areas.data[i], which
        // populateFragments relies on.
        areaNames.addAll(areas?.data?.map { it.areaName }?.toMutableList()!!)
        // The empty layout is visible only when there are no areas.
        ViewUtils.visibleOrGone(binding.layoutEmpty.root, areaNames.isEmpty())
    }

    override fun FragmentServiceStatisticsTypeBinding.onViewInit() {
        arguments?.let {
            type = it.getString("type")
        }
        initView()
    }

    private class EmptyTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    }
}
