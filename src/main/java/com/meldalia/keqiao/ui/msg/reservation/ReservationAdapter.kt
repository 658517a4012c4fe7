/*
 * Renders each ReservationItem as one row of the adapter_reservation layout in a BaseQuickAdapter
 * list that also supports load-more paging. For every row, convert fills in the name, location,
 * times and content text, then loads the avatar. It then sets three tag views from the item's
 * status, satisfaction and tag codes through their mapping extensions.
 */
package com.meldalia.keqiao.ui.msg.reservation

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.lawyermanager.bean.ReservationItem
import com.meldalia.lawyermanager.bean.reservationState
import com.meldalia.lawyermanager.bean.toAdoption
import com.meldalia.lawyermanager.bean.toSatisfaction
import com.meldalia.lawyermanager.utils.loadImage
import com.meldalia.lawyermanager.utils.ViewUtils

//预约适配器
class ReservationAdapter(data: MutableList<ReservationItem> = mutableListOf()) :
    BaseQuickAdapter<ReservationItem, BaseViewHolder>(R.layout.adapter_reservation, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ReservationItem) {
        //更新标题，日期
        holder
            .setText(R.id.tvName, item.realName)
            .setText(R.id.tvLocation, item.getLocation())
            .setText(R.id.tvTime, item.modifyTime)
            .setText(R.id.tvReservationTime, item.appointmentTime)
            .setText(R.id.tvContent, item.appointmentContent)

        holder.loadImage(R.id.ivAvatar, item.userHeadPortrait)

        holder.getView<TextView>(R.id.tvTag).apply {
            // The status tag is never hidden, so a null appointmentStatus just leaves it with
            // empty text.
            text = item.appointmentStatus?.reservationState()
        }

        holder.getView<TextView>(R.id.tvTag2).apply {
            text = item.satisfaction?.toSatisfaction()
            // A null satisfaction, or one that maps to an empty string, hides this tag, so rows
            // without a rating show no empty badge.
            ViewUtils.setVisible(this, !text.isNullOrEmpty())
        }
        holder.getView<TextView>(R.id.tvTag3).apply {
            text = item.tag?.toAdoption()
            // The adoption tag follows the same rule and is shown only when tag maps to some text.
            ViewUtils.setVisible(this, !text.isNullOrEmpty())
        }
    }
}
