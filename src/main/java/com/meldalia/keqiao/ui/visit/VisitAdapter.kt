/*
 * Binds each visit record to a list row, filling its text fields, the avatar, the like state and a
 * nested image grid, and supports paged loading through LoadMoreModule. The constructor flags
 * shape every row: showCounts hides both the like and read counters, and type decides whether the
 * address may show.
 */
package com.meldalia.keqiao.ui.visit

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.common.ImageAdapter
import com.meldalia.lawyermanager.utils.formatCount
import com.meldalia.lawyermanager.utils.loadImage
import me.leon.devsuit.android.dp

class VisitAdapter(private val type: Int, private val showCounts: Boolean = true, data: MutableList<VisitBean.Data>? = ArrayList()) :
    BaseQuickAdapter<VisitBean.Data, BaseViewHolder>(R.layout.adapter_item_visit, data), LoadMoreModule {

    init {
        // Taps on tvLike go to the adapter's child-click listener instead of the row's item click,
        // so a host screen can handle likes on their own.
        addChildClickViewIds(R.id.tvLike)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: VisitBean.Data) {
        holder.setText(R.id.tvContent, item.summary)
            .setText(R.id.tvName, item.lawyerName)
            .setText(R.id.tvLike, formatCount(item.likesNumber))
            .setText(R.id.tvRead, formatCount(item.commentsNumber))
            .setText(R.id.tvResp, item.responsibilityName)
            .setText(R.id.tvLocation, item.address)
            .setGone(R.id.tvLike, !showCounts)
            .setGone(R.id.tvRead, !showCounts)
            .setGone(R.id.rvImages, item.imageUrl == null || item.imageUrl!!.isEmpty())
            .setVisible(R.id.tvLocation, type == 1 && item.address.isNotEmpty())
            .setText(R.id.tvTime, item.createTime)
            .loadImage(R.id.ivAvatar, item.headPortrait, R.drawable.avatar_default)
            .getView<TextView>(R.id.tvLike).apply {
                // The selected state follows item.isLike(), so any state-based drawable or color
                // on tvLike reflects whether the item is liked.
                isSelected = item.isLike()
            }

        bindImages(item, holder)
    }

    private fun bindImages(data: VisitBean.Data, holder: BaseViewHolder) {
        // This runs only when imageUrl is non-null; for example "a.jpg;b.jpg" yields two entries
        // laid out in one row of the three-column grid.
        data.imageUrl?.let {
            holder.getView<RecyclerView>(R.id.rvImages).apply {
                layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 3)
                // Holders are recycled, so the decoration from an earlier bind is removed first;
                // without this, each rebind would stack another spacing decoration and the gaps
                // would keep growing.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    GridSpacingItemDecoration(3, 8f.dp().toInt(), false)
                )
                // The inner grid does not scroll on its own and is kept out of touch-mode focus.
                isNestedScrollingEnabled = false
                isFocusableInTouchMode = false
                requestFocus()
                // image urls are stored as one ';'-separated string
                adapter = ImageAdapter(it.split(";").toMutableList(), false)
            }
        }
    }

    companion object
}
