/*
 * Links a TabLayout to a ViewPager2 through TabLayoutMediator and labels each tab with the title
 * at its position. titles needs an entry for every page, or indexing throws.
 */
package com.meldalia.lawyermanager.utils

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

fun TabLayout.bindTabsToPager(viewPager: ViewPager2, titles: List<String>) {
    TabLayoutMediator(this, viewPager) { tab, position ->
        tab.text = titles[position]
    }.attach()
}

object TabLayoutUtils {
    fun bindTabsToPager(tab: TabLayout, viewPager: ViewPager2, titles: List<String>) =
        tab.bindTabsToPager(viewPager, titles)
}
