/*
 * Binds each URL string to an item_image cell, loading it into ivImg and showing ivClose only when
 * showClose is true.
 */
package com.meldalia.keqiao.ui.visit.addpage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import app.ui.ImageLoader

class ImageAdapter(
    data: MutableList<String> = ArrayList(),
    private var showClose: Boolean = true
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, data) {

    init {
        // Both views report taps through the adapter's child-click listener, so the host can tell
        // a removal tap from a viewing tap.
        addChildClickViewIds(R.id.ivClose, R.id.ivImg)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        ImageLoader.load(
            helper.itemView,
            item,
            helper.getView(R.id.ivImg),
            R.drawable.shape_000000_r10,
            10
        )
        helper.setVisible(R.id.ivClose, showClose)
    }
}
