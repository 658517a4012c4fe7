/*
 * Renders the rules as section headers, each followed by rule rows. A header sets its section
 * title, and a row shows one rule's description and score. Each row's background is picked by
 * looking at its neighbours in data to form rounded groups: a row between two headers is single,
 * the first row of a run is top, the last is bottom and any other is center.
 */
package com.meldalia.keqiao.ui.integral

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.CommonSectionBean
import com.meldalia.keqiao.bean.Page

/**
 * Header rows use item_integral_rule and item rows use item_integral_rule_select.
 */
class RuleSectionAdapter(
    data: MutableList<CommonSectionBean<Page.Record>> = mutableListOf()
) : BaseSectionQuickAdapter<CommonSectionBean<Page.Record>, BaseViewHolder>(
    R.layout.item_integral_rule,
    R.layout.item_integral_rule_select,
    data
) {
    /**
     * A header with no title leaves whatever text the recycled view already held.
     */
    override fun convertHeader(helper: BaseViewHolder, item: CommonSectionBean<Page.Record>) {
        val header = item.header
        header?.let {
            helper.setText(R.id.tvMode, header)
        }

    }

    /**
     * Positions 1 and lastIndex are handled apart because they have a missing neighbour on one
     * side. Position 1 assumes row 0 is a header; when it is also the last row it is single.
     */
    override fun convert(holder: BaseViewHolder, item: CommonSectionBean<Page.Record>) {
        // The row background depends on whether the neighbouring rows are section headers
        when (holder.adapterPosition) {
            // getOrNull covers the end of the list, where a missing next row counts as a header
            // and gives single.
            1 -> {
                holder.itemView.background =
                    getItemBackground(
                        if (data.getOrNull(holder.adapterPosition + 1)?.isHeader != false) {
                            R.drawable.bg_integral_item_single
                        } else {
                            R.drawable.bg_integral_item_top
                        }
                    )
            }
            // This is checked after position 1, so a last row at index 1 takes the branch above
            // instead.
            data.lastIndex -> {
                holder.itemView.background = getItemBackground(
                    if (data[holder.adapterPosition - 1].isHeader) {
                        R.drawable.bg_integral_item_single
                    } else {
                        R.drawable.bg_integral_item_bottom
                    }
                )
            }
            else -> {
                // Here both neighbours exist. For rows [H, A, B, C, H], B has rows on both sides
                // and gets center, A at position 1 gets top, and C, sitting before a header, gets
                // bottom.
                if (!data[holder.adapterPosition - 1].isHeader) {
                    holder.itemView.background =
                        getItemBackground(
                            if (data[holder.adapterPosition + 1].isHeader) {
                                R.drawable.bg_integral_item_bottom
                            } else {
                                R.drawable.bg_integral_item_center
                            }
                        )
                } else {
                    holder.itemView.background =
                        getItemBackground(
                            if (data[holder.adapterPosition + 1].isHeader) {
                                R.drawable.bg_integral_item_single
                            } else {
                                R.drawable.bg_integral_item_top
                            }
                        )
                }
            }
        }
        // Text is set only when the row carries a record, while the background above is set either
        // way.
        item.section?.run {

            holder.setText(R.id.tvDescribe, describe)
                .setText(R.id.tvScore, scoreString)
        }
    }

    /**
     * Looks up the drawable through the adapter's context on every bind, with no caching.
     */
    private fun getItemBackground(@DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)
}
