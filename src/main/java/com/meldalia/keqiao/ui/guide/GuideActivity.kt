/*
 * Shows a horizontally swiped onboarding list where each page pairs an image resource with the
 * hint string at the same index. A PagerSnapHelper keeps one page in view at a time, and an
 * indicator follows the RecyclerView. Both the adapter and the indicator listener switch the
 * shared go button, so it is visible only on page index 1. Tapping the button opens login, stores
 * "login_first" as true and closes this screen.
 */
package com.meldalia.keqiao.ui.guide

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ActivityViewBindingDelegate
import com.kqsf.zj.R
import com.meldalia.keqiao.databinding.ActivityGuideBinding
import com.meldalia.keqiao.ui.login.LoginActivity
import com.meldalia.lawyermanager.frame.BaseActivity
import com.meldalia.lawyermanager.widget.IndicatorView
import adapter.ItemViewHolder
import adapter.SimpleListAdapter
import me.leon.devsuit.android.SpHelper

class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    private val bindingDelegate = ActivityViewBindingDelegate(ActivityGuideBinding::class.java)
    override val binding: ActivityGuideBinding by bindingDelegate

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, GuideActivity::class.java))
        }
    }


    override fun ActivityGuideBinding.initView() {
        // Hints are read by adapter position, so this array needs at least as many entries as the
        // image list (two here), or convert throws an index error.
        val hintArray = resources.getStringArray(R.array.guide_hint)
        binding.btnGoIndex.setOnClickListener(::goLogin)
        
        // 设置RecyclerView
        val linearLayoutManager = LinearLayoutManager(this@GuideActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rv.layoutManager = linearLayoutManager
        // Snapping makes a fling settle on one whole page, so each indicator position matches
        // exactly one page.
        PagerSnapHelper().attachToRecyclerView(binding.rv)
        
        // 设置适配器
        binding.rv.adapter = GuideAdapter(
            hintArray,
            binding,
            // guide page images
            listOf(
                2131230846,
                2131230847
            )
        )
        
        // 设置指示器
        binding.indicator.setUpWithRecyclerView(binding.rv)
        binding.indicator.setListener(GuideIndicatorListener(binding))
    }

    /**
     * Login starts before finish(), so the guide leaves the back stack and Back does not return to
     * it; the flag is stored in between.
     */
    private fun goLogin(view: View) {
        LoginActivity.start(this)
        SpHelper.getInstance().put("login_first", true)
        finish()
    }

    // 2131492979: guide page item layout
    class GuideAdapter(
        private val hintArray: Array<String>,
        private val binding: ActivityGuideBinding,
        list: List<Int>
    ) : SimpleListAdapter<Int>(list, 2131492979) {
        /**
         * Binding also drives the activity-wide button: binding position 1 shows it, position 0
         * hides it.
         */
        override fun convert(holder: ItemViewHolder?, item: Int?, position: Int) {
            val iv = holder?.getView(R.id.iv) as ImageView?
            iv?.setImageResource(item!!)
            val tv = holder?.getView(R.id.tv) as TextView?
            tv?.text = hintArray[position]
            binding.btnGoIndex.visibility = if (position == 1) View.VISIBLE else View.GONE
        }
    }

    // 指示器监听器 - 处理页面切换时的按钮显示
    class GuideIndicatorListener(private val binding: ActivityGuideBinding) : IndicatorView.PositionChangeListener {
        override fun onPositionChange(curr: Int, next: Int) {
            // For example, a swipe from page 0 gives next = 1, which shows the button; a swipe
            // back gives next = 0, which hides it.
            binding.btnGoIndex.visibility = if (next == 1) View.VISIBLE else View.GONE
        }
    }
}
