/*
 * Shows two ReleaseFragment pages in one container and switches between them from a tab bar.
 * Switching hides the current fragment and adds or shows the chosen one, so both pages stay alive
 * once created. The first page comes from the 1-based "pageType" extra that launch puts on the
 * intent.
 */
package com.meldalia.keqiao.ui.release

import android.content.Context
import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import app.binding.ActivityViewBindingDelegate
import app.release.ReleaseFragment
import com.kqsf.zj.R
import com.meldalia.keqiao.databinding.ActivityReleaseBinding
import com.meldalia.keqiao.widget.TabView
import com.meldalia.lawyermanager.frame.BaseToolbarActivity

class ReleaseActivity : BaseToolbarActivity<ActivityReleaseBinding>() {
    override val binding: ActivityReleaseBinding by ActivityViewBindingDelegate(ActivityReleaseBinding::class.java)

    private var current: Fragment? = null

    // 1-based page index, while the fragments are keyed from 0
    private var pageType = 1

    /**
     * Built on first access and keyed 0 and 1, holding the fragments created with 1 and 2. The tab
     * index is the key, and pageType is that key plus one.
     */
    private val fragments: SparseArray<Fragment> by lazy {
        SparseArray<Fragment>().apply {
            with(ReleaseFragment.Companion) {
                put(0, newInstance(1))
                put(1, newInstance(2))
            }
        }
    }

    /**
     * A fragment that is not yet added is added and shown in one commit. One that is already added
     * but hidden is shown instead. In both cases the previous visible fragment is hidden in the
     * same transaction, and current is updated afterwards.
     */
    private fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        val last = current
        if (last != null && last.isAdded && last.isVisible) {
            ft.hide(last)
        }
        if (!fragment.isAdded) {
            ft.add(R.id.fragmentHolder, fragment)
                .show(fragment)
                .commit()
        }
        if (fragment.isHidden) {
            ft.show(fragment)
                .commit()
        }
        current = fragment
    }

    override fun ActivityReleaseBinding.initView() {
        setTitleBarWithDefaults(getString(R.string.my_publish))
        pageType = intent.getIntExtra("pageType", pageType)
        tabView.setListener(object : TabView.TabSelectListener {
            override fun onTabSelected(index: Int) {
                val fragment = fragments[index]
                showFragment(fragment)
            }
        })
        // pageType must be 1 or 2 here: pageType 2 gives key 1. Any other value finds no fragment.
        showFragment(fragments[pageType - 1])
        tabView.selectTab(pageType - 1)
    }

    companion object Launcher {
        /**
         * Puts the 1-based page number under the same "pageType" key that initView reads.
         */
        fun launch(ctx: Context, pageType: Int) {
            with(Intent(ctx, ReleaseActivity::class.java)) {
                putExtra("pageType", pageType)
                ctx.startActivity(this)
            }
        }
    }
}
