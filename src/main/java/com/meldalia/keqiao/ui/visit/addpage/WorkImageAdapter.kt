/*
 * Shows up to nine image URLs in a grid and appends one extra "add" cell while fewer than nine are
 * present. getItemCount decides whether that trailing cell exists, getItemViewType marks it as
 * type 1, and convert draws either the add icon or the loaded image with an optional close button.
 */
package com.meldalia.keqiao.ui.visit.addpage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.lawyermanager.frame.ImageLoader

class WorkImageAdapter(
    data: List<String> = ArrayList(),
    private var showClose: Boolean = true
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, data) {

    /**
     * The trailing slot sits one past the last URL, so with 3 images position 3 is the add cell.
     */
    private fun isAddItem(position: Int) = position == data.size

    override fun convert(helper: BaseViewHolder, s: String?) {
        // Type 1 has no URL behind it, so it gets the fixed add icon and never shows a close
        // button.
        if (helper.itemViewType == 1) {
            helper.setImageResource(R.id.ivImg, R.drawable.ic_visit_add_img)
            helper.setVisible(R.id.ivClose, false)
        } else {
            ImageLoader.load(
                helper.itemView,
                s!!,
                helper.getView(R.id.ivImg),
                R.drawable.shape_000000_r10,
                8
            )
            helper.setVisible(R.id.ivClose, showClose)
                .addOnClickListener(R.id.ivClose)

        }
        // Registered for both cell types, so the same child-click handler receives taps on images
        // and on the add cell.
        helper.addOnClickListener(R.id.ivImg)
    }

    // 未满 9 张时在末尾多出一个“添加”项
    override fun getItemCount() = if (data.size < 9) data.size + 1 else data.size

    /**
     * Example: with 9 URLs getItemCount is 9, so no position equals data.size and every cell is
     * type 2.
     */
    override fun getItemViewType(position: Int) = if (isAddItem(position)) 1 else 2
}
