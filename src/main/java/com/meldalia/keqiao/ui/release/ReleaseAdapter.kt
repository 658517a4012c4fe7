/*
 * Binds each VisitBean.Data into an item_release row, with load-more support from LoadMoreModule.
 * Text fields come straight from the item or its status helpers. The item type decides which extra
 * views show, and the semicolon-separated imageUrl fills a nested three-column image grid inside
 * each row.
 */
package com.meldalia.keqiao.ui.release

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.common.ImageAdapter
import com.meldalia.lawyermanager.utils.formatCount
import com.meldalia.lawyermanager.utils.withView
import me.leon.devsuit.android.DensityUtils

class ReleaseAdapter @JvmOverloads constructor(
    list: MutableList<VisitBean.Data>? = mutableListOf()
) : BaseQuickAdapter<VisitBean.Data, BaseViewHolder>(R.layout.item_release, list), LoadMoreModule {

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: VisitBean.Data) {
        // The image grid is gone when imageUrl is null or empty. tvLocation uses setVisible, so
        // for types other than 1 it keeps its space while hidden. The check-status badge is gone
        // for every type except 2.
        holder.setText(R.id.tvContent, item.summary)
            .setText(R.id.tvResp, item.responsibilityName)
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.tvLike, formatCount(item.likesNumber))
            .setText(R.id.tvRead, formatCount(item.commentsNumber))
            .setGone(R.id.rvImages, item.imageUrl?.isEmpty() ?: true)
            .setText(R.id.tvLocation, item.address)
            .setVisible(R.id.tvLocation, item.type == 1)
            .setText(R.id.tvPublicStatus, item.getPublicStatusStr())
            .setGone(R.id.tvCheckStatus, item.type != 2)
            .setText(R.id.tvCheckStatus, item.getCheckStatusStr())
            .setBackgroundResource(R.id.tvCheckStatus, item.getBgRes())
            .withView<RecyclerView>(R.id.rvImages) { it.run {
                // Rows are recycled, so a decoration left from an earlier bind is removed first.
                // Without this, spacing would stack up on each rebind.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                // With a null imageUrl the grid keeps its old layout and adapter, but the setGone
                // above has already hidden it.
                item.imageUrl?.let { url ->
                    layoutManager = GridLayoutManager(context, 3)
                    if (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            3,
                            DensityUtils.dp2px(8f),
                            false
                        )
                    )
                    // Stops the inner grid from taking part in the outer list's scrolling.
                    isNestedScrollingEnabled = false
                    // For example, "a.jpg;b.jpg" becomes two cells. Delete buttons are turned off
                    // because the images are only displayed.
                    adapter =
                        ImageAdapter(url.split(";").toMutableList(), showDelete = false)
                }
            } }
    }
}
