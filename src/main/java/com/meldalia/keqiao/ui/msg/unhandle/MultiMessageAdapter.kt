/*
 * Binds MessageBean rows to one of two layouts chosen by item type, and mixes in the library's
 * load-more support for paging. The init block maps each type value to a layout, and convert then
 * switches on holder.itemViewType to fill the matching views. Both branches hide tvTag2 and
 * restyle tvTag with its own label, so the two row kinds differ mainly in their tag text and in
 * the extra reservation time shown by type 2.
 */
package com.meldalia.keqiao.ui.msg.unhandle

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.lawyermanager.bean.MessageBean
import com.meldalia.lawyermanager.utils.loadImage

class MultiMessageAdapter(data: MutableList<MessageBean> = mutableListOf()) :
  BaseMultiItemQuickAdapter<MessageBean, BaseViewHolder>(data), LoadMoreModule {

  /**
   * convert fills views only for these two registered type values; any other value gets no binding
   * there.
   */
  init {
    // 0: consultation message, 2: reservation message
    addItemType(0, R.layout.item_multi_message)
    addItemType(2, R.layout.item_multi_message_2)
  }


  override fun convert(holder: BaseViewHolder, item: MessageBean) {
    when (holder.itemViewType) {
      0 -> {
        // Each setter returns the holder, so the chain ends with getView, which yields the tag
        // TextView that apply then relabels.
        holder.setText(R.id.tvName, item.realName)
          .setText(R.id.tvLocation, item.location)
          .setText(R.id.tvTime, item.submitTime)
          .setText(R.id.tvContent, item.content)
          .setVisible(R.id.tvTag2, false)
          .loadImage(R.id.ivAvatar, item.userHeadPortrait)
          .getView<TextView>(R.id.tvTag).apply {
            text = "留言咨询"
            setBackgroundResource(R.drawable.shape_circle_blue_ff7a4b_bg)
          }
      }
      2 -> {
        holder.setText(R.id.tvName, item.realName)
          .setText(R.id.tvLocation, item.location)
          .setText(R.id.tvTime, item.submitTime)
          .setText(R.id.tvContent, item.content)
          .setText(R.id.tvReservationTime, item.appointmentTime?.substring(0,16))
          .setVisible(R.id.tvTag2, false)
          .setVisible(R.id.tvTag3, false)
          .loadImage(R.id.ivAvatar, item.userHeadPortrait)
          .getView<TextView>(R.id.tvTag).apply {
            text = "预约服务"
            setBackgroundResource(R.drawable.shape_circle_blue_ff7a4b_bg)
          }
      }
    }
  }

}
