/*
 * Binds each legal adviser into an item_legal_adviser row, showing the lawyer's name and a rounded
 * avatar image. It starts with an empty list unless one is passed in, and it mixes in load-more
 * support.
 */
package com.meldalia.keqiao.ui.statistics.office

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.LegalAdviser
import com.meldalia.lawyermanager.utils.loadImage

/**
 * description: 法律顾问列表
 */
class LegalAdviserAdapter(data: MutableList<LegalAdviser.Data>? = ArrayList()) : BaseQuickAdapter<LegalAdviser.Data, BaseViewHolder>(R.layout.item_legal_adviser, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LegalAdviser.Data) {
        holder.setText(R.id.tvAdviser, item.lawyerName)
            .loadImage(R.id.ivAvatar, item.head, placeholder = R.drawable.ic_avatar_placeholder, radius = 10)
    }

}
