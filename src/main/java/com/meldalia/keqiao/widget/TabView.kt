/*
 * A two-tab switch built from a left and a right TextView, where only one is marked selected at a
 * time. The left tab starts selected. User clicks clear both tabs, select the clicked one and
 * report index 0 or 1 to the listener. selectTab changes the selection from code without calling
 * the listener.
 */
package com.meldalia.keqiao.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.meldalia.keqiao.databinding.LayoutTabViewBinding
import app.binding.ViewBindingDelegate

open class TabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: LayoutTabViewBinding by ViewBindingDelegate(LayoutTabViewBinding::class.java)

    /**
     * Stays null until setListener is called; clicks before that only change the selection.
     */
    private var listener: TabSelectListener? = null

    init {
        addView(binding.root)
        resetTabs()
        binding.tvTabLeft.isSelected = true
        binding.tvTabLeft.setOnClickListener { selectLeftTab(it) }
        binding.tvTabRight.setOnClickListener { selectRightTab(it) }
    }

    private fun selectLeftTab(view: View) {
        resetTabs()
        binding.tvTabLeft.isSelected = true
        listener?.onTabSelected(0)
    }

    private fun selectRightTab(view: View) {
        resetTabs()
        binding.tvTabRight.isSelected = true
        listener?.onTabSelected(1)
    }

    private fun resetTabs() {
        binding.tvTabRight.isSelected = false
        binding.tvTabLeft.isSelected = false
    }

    /**
     * Any index other than 1, such as 0 or 5, selects the left tab.
     */
    fun selectTab(index: Int) {
        if (index == 1) {
            binding.tvTabRight.isSelected = true
            binding.tvTabLeft.isSelected = false
        } else {
            binding.tvTabRight.isSelected = false
            binding.tvTabLeft.isSelected = true
        }
    }

    fun setListener(listener: TabSelectListener) {
        this.listener = listener
    }

    interface TabSelectListener {
        fun onTabSelected(position: Int)
    }
}
