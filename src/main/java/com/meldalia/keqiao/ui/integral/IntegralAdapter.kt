/*
 * Binds each points record to an item_integral row, setting time, description, score text and type
 * icon straight from the record's fields. LoadMoreModule adds the load-more footer that
 * IntegralActivity drives through pageNo.
 */
package com.meldalia.keqiao.ui.integral

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.Page

class IntegralAdapter(list: MutableList<Page.Record>? = mutableListOf()) :
    BaseQuickAdapter<Page.Record, BaseViewHolder>(R.layout.item_integral, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Page.Record) {
        holder.apply {
            setText(R.id.tvTime, item.createTime)
                .setText(R.id.tvTitle, item.describe)
                .setText(R.id.tvScore, item.scoreString)
                .setImageResource(R.id.ivType, item.imgRes)
        }
    }

}
