/*
 * Binds each announcement row of the notice list, and through LoadMoreModule gives the list the
 * load-more support that the activity drives.
 */
package com.meldalia.keqiao.ui.mine.notice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.Announcement

class NoticeAdapter(list: MutableList<Announcement.Data>? = mutableListOf()) :
    BaseQuickAdapter<Announcement.Data, BaseViewHolder>(R.layout.item_notice, list), LoadMoreModule {


    /**
     * Fills in the title, content, time and publisher, and shows the status view only when
     * readStatus is 0.
     */
    override fun convert(holder: BaseViewHolder, item: Announcement.Data) {
        holder.setText(R.id.tvTitle, item.publishTitle)
            .setText(R.id.tvContent, item.publishContent)
            .setText(R.id.tvTime, item.publishTime)
            .setText(R.id.tvPublisher, item.publisher)
            .setVisible(R.id.view_status, item.readStatus == 0)
    }
}
