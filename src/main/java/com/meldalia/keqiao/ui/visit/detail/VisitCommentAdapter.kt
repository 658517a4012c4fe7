/*
 * Binds each comment to a row showing its text, the commenter's name, the time and an avatar.
 * LoadMoreModule lets the host append further pages of comments.
 */
package com.meldalia.keqiao.ui.visit.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.CommentBean
import com.meldalia.lawyermanager.utils.loadImage

class VisitCommentAdapter(data: MutableList<CommentBean.Data>? = ArrayList()) :
    BaseQuickAdapter<CommentBean.Data, BaseViewHolder>(
        R.layout.adapter_item_visit_comment,
        data
    ), LoadMoreModule {

    /**
     * When headPortrait cannot be shown, loadImage is given avatar_default as the fallback.
     */
    override fun convert(holder: BaseViewHolder, item: CommentBean.Data) {
        holder.setText(R.id.tvContent, item.comment)
            .setText(R.id.tvName, item.lawyerName)
            .setText(R.id.tvTime, item.createTime)
            .loadImage(R.id.ivAvatar, item.headPortrait, R.drawable.avatar_default)
    }
}
