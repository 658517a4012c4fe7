/*
 * Builds the message screen: a title bar with a settings button, and a TabLayout bound to a
 * non-swipeable ViewPager2 of three child pages. Titles and fragmentClasses are matched by index.
 * The pager adapter creates each page by reflection and keeps it in fragmentCache. Selecting a tab
 * scales it up and, if that page already exists and is LazyLoadable, calls loadData on it. Custom
 * tab views are attached only after the tabs are bound to the pager.
 */
package app.ui.message

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mvp.LazyLoadable
import app.message.UnhandledMessageFragment
import app.ui.BaseToolbarFragment
import app.util.Logger
import com.google.android.material.tabs.TabLayout
import com.kqsf.zj.R
import com.meldalia.keqiao.databinding.FragmentMsgBinding
import com.meldalia.keqiao.ui.settings.SettingsActivity
import com.meldalia.lawyermanager.databinding.BaseViewToolbarBinding
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate
import com.meldalia.lawyermanager.utils.TabLayoutUtils
import com.meldalia.lawyermanager.widget.TitleBar
import reservation.ReservationFragment

/**
 * 消息主界面
 */
class MessageFragment : BaseToolbarFragment<FragmentMsgBinding>() {
    private val bindingDelegate = FragmentViewBindingDelegate(FragmentMsgBinding::class.java, this)

    /**
     * Index i here must be the title of the page at fragmentClasses[i]; createTabView and the
     * pager binding both read this list by position.
     */
    private val tabTitles =  arrayListOf("未处理消息", "留言咨询", "预约服务")

    /**
     * The second entry is fully qualified because its simple name matches this class.
     */
    val fragmentClasses : ArrayList<Class<out Fragment>> = arrayListOf(
        UnhandledMessageFragment::class.java,
        message.MessageFragment::class.java,
        ReservationFragment::class.java,
    )

    /**
     * Filled only by createFragment; onTabSelected reads it, so a page not yet created yields null
     * and no loadData call.
     */
    val fragmentCache = ArrayMap<Class<out Fragment>, Fragment>(3)

    /**
     * 创建Tab的自定义视图
     */
    private fun createTabView(position: Int): View {
        // The tab is passed as the parent with attachToRoot false, so layout params are resolved
        // but attaching is left to customView.
        val view = LayoutInflater.from(context).inflate(R.layout.tab_subview_layout, binding.tab, false)
        val tvHeader = view.findViewById<TextView>(R.id.tv_header)
        tvHeader?.text = tabTitles[position]
        return view
    }

    /**
     * The title bar included in this fragment's own layout.
     */
    private val toolbarBinding: BaseViewToolbarBinding
        get() = binding.toolbarMsg

    override val binding: FragmentMsgBinding by bindingDelegate

    override fun FragmentMsgBinding.onViewInit() {
        setTitleBar(
            title = "消息",
            useDefaultStyle = false,
            toolbarBinding = toolbarBinding,
            rightIcon = R.drawable.ic_settings,
            onRightClick = { SettingsActivity.Launcher.launch(requireActivity()) }
        )
        // 添加监听器：选中某个 Tab 时执行动画
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabView = tab!!.view
                tabView.animate()?.scaleX(1.5f)?.scaleY(1.5f)?.start()
                // For example, selecting position 2 looks up ReservationFragment's cached
                // instance.
                val fragment = fragmentCache[fragmentClasses[tab.position]]
                if (fragment is LazyLoadable)  {
                    Logger.debug("doBiz $fragment")
                    fragment.loadData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView = tab!!.view
                tabView.animate()?.scaleX(1f)?.scaleY(1f)?.start()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // 初始化 ViewPager2
        binding.vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragmentClasses.size

            override fun createFragment(position: Int): Fragment {
                // Returns the cached instance if one exists, so each class is instantiated at most
                // once per fragment instance. newInstance needs a public no-argument constructor.
                var ins =  fragmentCache[fragmentClasses[position]]
                if (ins == null) {
                    ins = fragmentClasses[position].newInstance()
                    fragmentCache[fragmentClasses[position]] = ins
                }
                return ins
            }
        }
        //用户不可左右滑动
        binding.vp.isUserInputEnabled = false
        // With three pages, a limit of 3 keeps every page created and retained, so all three cache
        // entries are filled.
        binding.vp.offscreenPageLimit = 3
        // 绑定 TabLayout 和 ViewPager2
        TabLayoutUtils.bindTabsToPager(binding.tab, binding.vp, tabTitles)
        // 动态设置Tab的自定义视图
        // After the binding above: the tabs exist only once the pager is bound.
        setupTabs()
    }

    private fun setupTabs() {
        // getTabAt returns null for a missing tab, in which case the safe call skips that
        // position.
        repeat(tabTitles.size) { position ->
            binding.tab.getTabAt(position)?.run {
                customView = createTabView(position)
            }
        }
    }

}
