/*
 * Animates a tab's view up to 1.5 times its size when the tab is selected and back to normal size
 * when it is deselected. Reselecting a tab does nothing.
 */
package app.statistics

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabAnimationListener: TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.view as View).animate()
            ?.scaleX(1.5f)
            ?.scaleY(1.5f)
            ?.start()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.view as View).animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.start()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
