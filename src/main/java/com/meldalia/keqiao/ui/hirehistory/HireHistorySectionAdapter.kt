/*
 * Binds hire history section beans to a sectioned list. Header rows show the year string. Item
 * rows take the Label in section and show its time range, the employer hint, a status word, and a
 * badge background and button icon chosen by status. The adapter starts empty and receives its
 * data from HireHistoryActivity.
 */
package com.meldalia.keqiao.ui.hirehistory

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.CommonSectionBean
import com.meldalia.keqiao.bean.Label
import com.meldalia.lawyermanager.utils.formatTime
import com.meldalia.lawyermanager.utils.setLeftDrawable
import android.widget.TextView

// section header layout, then item layout
class HireHistorySectionAdapter(data: MutableList<CommonSectionBean<Label>> = arrayListOf()) :
    BaseSectionQuickAdapter<CommonSectionBean<Label>, BaseViewHolder>(
        2131493000,
        2131492980,
        data
    ), LoadMoreModule {
    /**
     * setText returns the holder, so all bindings chain; getView ends the chain with the TextView
     * that gets the icon.
     */
    override fun convert(holder: BaseViewHolder, item: CommonSectionBean<Label>) {
        // If section is null, nothing on the row is set.
        item.section?.apply {
            holder
                .setText(
                    R.id.tvHireTime,
                    "${begintime?.formatTime()} —— ${endtime?.formatTime()}"
                )
                .setText(R.id.tvEmployer, employerHint)
                .setText(
                    R.id.tvState,
                    when (status) {
                        // Status 1 reads "hiring in progress" and 3 reads "not yet in effect"; any
                        // other value, such as 2, reads "ended".
                        1 -> "聘用中"
                        3 -> "未生效"
                        else -> "已结束"
                    }
                )
                // state badge background, active hire vs. other states
                .setBackgroundResource(
                    R.id.tvState,
                    if (status == 1) 2131231131 else 2131231133
                )
                .getView<TextView>(R.id.tvHire)
                // hire button icon, active hire vs. other states
                .setLeftDrawable(
                    if (status == 1) 2131231160
                    else 2131231161
                )
        }
    }

    /**
     * The header string is bound only when it is non-null.
     */
    override fun convertHeader(helper: BaseViewHolder, item: CommonSectionBean<Label>) {
        item.header?.apply { helper.setText(R.id.tvYear, this) }
    }
}
