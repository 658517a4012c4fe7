/*
 * Shows a list of monthly task rows, each with a month, a completion count and a coloured
 * completion status, styled as one card. convert fills each row and then picks its background by
 * adapter position. onAttachedToRecyclerView adds a header only when the last month has taskDate
 * 1, so the background choice has to subtract that header.
 */
package com.meldalia.keqiao.ui.mine.tasklist

import android.view.LayoutInflater

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.TaskDetailListBean.TaskBean.MonthListBO

class ItemAdapter(list: List<MonthListBO>?) : BaseQuickAdapter<MonthListBO, BaseViewHolder>(
    R.layout.rv_task_detail, list?.toMutableList()
) {

    // First, last and middle rows use different backgrounds so the list reads as one card.
    // Positions count header rows, so they are taken off to find the data row.
    private fun getBackgroundRes(position: Int): Int = when (position - headerLayoutCount) {
        // A single row is both first and last, so it takes the standalone background; this branch
        // is checked before data.lastIndex, which would also match 0.
        0 -> if (data.size == 1) R.drawable.bg_task_detail_item
        else R.drawable.bg_task_detail_top_item
        data.lastIndex -> R.drawable.bg_task_detail_bottom_item
        else -> R.drawable.bg_task_detail_center_item
    }

    override fun convert(holder: BaseViewHolder, item: MonthListBO) {
        // The status goes through HTML so that only the status word takes the font colour; the
        // label prefix appears only when taskDate is 0.
        holder.setText(R.id.tvMonth, item.getTextLeft())
            .setText(R.id.tvCompleteNum, item.getTextCenter())
            .setText(R.id.tvCompleteStatus, HtmlCompat.fromHtml(StringBuilder()
                .append(if (item.taskDate == 0) "完成状态：" else "")
                .append("<font color='${item.getCompleteStatusColorRes()}'>${item.completeStatus}</font>")
                .toString(), HtmlCompat.FROM_HTML_MODE_COMPACT))
        holder.itemView.setBackgroundResource(getBackgroundRes(holder.bindingAdapterPosition))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Headers are cleared before deciding, so attaching again never stacks a second header.
        removeAllHeaderView()
        if (data.isEmpty()) return
        val lastMonth = data.last()
        if (lastMonth.taskDate == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.head_task_detail, null)
            addHeaderView(view)
        }
    }
}
