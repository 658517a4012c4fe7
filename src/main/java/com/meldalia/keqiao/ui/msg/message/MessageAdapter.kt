/*
 * Binds leave-message rows in two layouts for a list with load-more paging. Type 0 rows show name,
 * location, formatted time, content, avatar and an unread dot. Type 1 rows show the same fields
 * plus up to two tags built from the message's tag, satisfaction and adoption values. The base
 * adapter inflates the layout registered in init for each item, and convert then fills its views
 * through chained holder setters.
 */
package com.meldalia.keqiao.ui.msg.message

import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.lawyermanager.bean.LeaveMsgBean
import com.meldalia.lawyermanager.bean.toAdoption
import com.meldalia.lawyermanager.bean.toLawQuestion
import com.meldalia.lawyermanager.bean.toSatisfaction
import com.meldalia.lawyermanager.utils.formatDate
import com.meldalia.lawyermanager.utils.loadImage
import app.util.Logger

class MessageAdapter(data: MutableList<LeaveMsgBean.Msg> = ArrayList()) :
    BaseMultiItemQuickAdapter<LeaveMsgBean.Msg, BaseViewHolder>(data), LoadMoreModule {
    init {
        addItemType(0, R.layout.item_message_msg)
        addItemType(1, R.layout.item_message)
    }

    override fun convert(holder: BaseViewHolder, item: LeaveMsgBean.Msg) {
        // Branches on the holder's view type, so each branch may only set views present in that
        // type's layout; any other code binds nothing.
        when (holder.itemViewType) {
            0 -> {
                holder.setText(
                    R.id.tvName,
                    item.realName ?: ""
                ).setText(R.id.tvLocation, item.location)
                    .setText(
                        R.id.tvTime,
                        item.modifyTime?.formatDate()
                    ).setVisible(R.id.ivDot, item.isUnRead())
                    .setText(R.id.tvContent, item.messageContent)
                    .loadImage(R.id.ivAvatar, item.userHeadPortrait)
            }
            1 -> {
                // Writes the whole item to the log on every bind of a type 1 row, rebinds while
                // scrolling included.
                Logger.log(item.toString())
                holder.setText(
                    R.id.tvName,
                    item.realName ?: ""
                ).setText(R.id.tvLocation, item.location)
                    .setText(
                        R.id.tvTime,
                        item.modifyTime?.formatDate()
                    )
                    .setText(R.id.tvContent, item.messageContent)
                    // The tag is shown for a law question tag (other than "0") or a satisfaction rating
                    .setVisible(
                        R.id.tvTag,
                        (!item.tag.isNullOrEmpty() && item.tag != "0")
                                || !item.satisfaction.isNullOrEmpty()
                    )
                    .setVisible(R.id.tvTag2, false)
                    .loadImage(R.id.ivAvatar, item.userHeadPortrait)
                // Text falls back in order: mapped law question, then mapped satisfaction, then a
                // fixed label. For example, a null tag with satisfaction "x" shows
                // toSatisfaction("x") on the satisfaction background, because the background
                // depends only on whether toLawQuestion returned null.
                holder.getView<TextView>(R.id.tvTag).apply {
                    text = (item.tag?.toLawQuestion()
                        ?: (item.satisfaction?.toSatisfaction() ?: "满意"))
                    setBackgroundResource(
                        if (item.tag?.toLawQuestion() == null)
                            R.drawable.shape_corners_satisfaction
                        else R.drawable.shape_corners_law_question
                    )
                }
                // This overrides the hide set in the chain above: a null adoption, or one that
                // maps to an empty string, leaves tvTag2 gone, and any other mapping shows it.
                holder.getView<TextView>(R.id.tvTag2).apply {
                    text = (item.adoption?.toAdoption() ?: "")
                    isVisible = text.isNotEmpty()
                }
            }
        }
    }

}
