/*
 * Binds each Label to a row with a checkbox, the hire period and a background, and writes checkbox
 * changes back into the label's state, which EmployInfoActivity reads to build its result. Rows
 * that are summarized but not selected get the hired checkbox icon and the summary background. A
 * checkbox is enabled only when canSubmit is true and hasSummarized is false.
 */
package com.meldalia.keqiao.ui.summary.employinfo

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.Label
import com.meldalia.lawyermanager.utils.formatTime
import com.meldalia.lawyermanager.utils.getColor
import me.leon.devsuit.android.SpanUtils

class EmployInfoAdapter(data: MutableList<Label> = mutableListOf()) : BaseQuickAdapter<Label, BaseViewHolder>(R.layout.employ_info_item,
    data
),LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: Label) {
        // The old listener is removed before isChecked is set, so a recycled holder doesn't push
        // this item's state into the previous item.
        holder.getView<CheckBox>(R.id.cbEmploy).setOnCheckedChangeListener(null)
        holder.getView<CheckBox>(R.id.cbEmploy).setButtonDrawable(
            if (item.hasSummarized && !item.state){
                R.drawable.ic_hired_checkbox
            }else{
                R.drawable.ic_unhired_checkbox
            }
        )
        holder.getView<CheckBox>(R.id.cbEmploy).isChecked = item.state
        holder.getView<CheckBox>(R.id.cbEmploy).isEnabled = item.canSubmit && !item.hasSummarized
        holder.getView<CheckBox>(R.id.cbEmploy).setOnCheckedChangeListener { buttonView, isChecked ->
            val position: Int = this.data.indexOf(item)
            item.state = isChecked
            if (position > -1) {
                this.data[position].state = isChecked
            }
        }

        holder.setText(
            R.id.tvHireTime,
            SpanUtils().append("聘用时间：").setForegroundColor(holder.getColor(R.color.color_summary_employer))
                .append("${item.begintime?.formatTime()} —— ${item.endtime?.formatTime()}").setForegroundColor(holder.getColor(R.color.color_summary_content)).create()
        )
        holder.setText(R.id.cbEmploy,item.employerHint)
        holder.setBackgroundResource(R.id.cvEmployContent,
            when(item.hasSummarized && !item.state){
                false -> R.drawable.bg_employ_info_not_summary
                else -> R.drawable.bg_employ_info_summary
            }
        )
    }


}
