/*
 * Renders each annual summary as a row with its title, last-modified time, content and a localized
 * self-assessment score. Load-more support lets the activity append further pages.
 */
package com.meldalia.keqiao.ui.summary

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.SummaryItem

class AnnualSummaryAdapter(data: MutableList<SummaryItem> = ArrayList()) :
    BaseQuickAdapter<SummaryItem, BaseViewHolder>(
        R.layout.item_annual_summary,
        data
    ),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SummaryItem) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvTime, item.lastModifiedTime)
            .setText(R.id.tvContent, item.content)
            .setText(
                R.id.tvEvaluation,
                holder.itemView.resources.getString(R.string.annual_summary_score, item.selfAssessment)
            )
    }
}
