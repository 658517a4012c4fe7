/*
 * Binds VideoMsg records to item_message rows, with load-more paging from the adapter library.
 * Each row's content line and note button depend on status: when status is 1 it shows the
 * consultation type plus its duration and the note button, otherwise it shows a not-connected
 * message. Two tags show the satisfaction and adoption labels and are hidden when those values are
 * absent.
 */
package com.meldalia.keqiao.ui.msg.videochat

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.lawyermanager.bean.VideoMsg
import com.meldalia.lawyermanager.bean.toAdoption
import com.meldalia.lawyermanager.bean.toSatisfaction
import com.meldalia.lawyermanager.utils.loadImage

class VideoMsgAdapter(data: MutableList<VideoMsg>? = mutableListOf()) :
	BaseQuickAdapter<VideoMsg, BaseViewHolder>(R.layout.item_message, data), LoadMoreModule {

	init {
		// Registering tvNote routes its taps to the adapter's child-click listener instead of the
		// row click.
		addChildClickViewIds(R.id.tvNote)
	}

	override fun convert(holder: BaseViewHolder, item: VideoMsg) {
		// For example, status 1 produces getShowType() + "咨询时长: " + showsTime, and any other
		// status produces the not-connected sentence.
		holder.setText(R.id.tvName, item.realName)
			.setText(R.id.tvLocation, item.getLocation())
			.setText(R.id.tvTime, item.consultationBeginTime)
			.setText(R.id.tvContent, if (item.status == 1) item.getShowType() + "咨询时长: " + item.showsTime else "您有一条${item.getShowType()}咨询未接通")
			.setVisible(R.id.tvTag, !item.satisfaction.isNullOrEmpty())
			.setVisible(R.id.tvNote, item.status == 1)
			.loadImage(R.id.ivAvatar, item.userHeadPortrait.takeIf { !it.isNullOrEmpty() } ?: R.drawable.ic_holder)
			.getView<TextView>(R.id.tvTag).apply {
				text = item.satisfaction?.run { this.toSatisfaction() }
				setBackgroundResource(R.drawable.shape_circle_red_fb3d3d_bg)
			}
		//评价
		holder.getView<TextView>(R.id.tvTag2).apply {
			// A null adoption yields empty text, which the next line turns into GONE.
			text = item.adoption?.run { this.toAdoption() } ?: ""
			visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
			setBackgroundResource(R.drawable.shape_circle_red_fb3d3d_bg)
		}
	}
}
