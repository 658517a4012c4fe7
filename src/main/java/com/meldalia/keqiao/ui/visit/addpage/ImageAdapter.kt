package com.meldalia.keqiao.ui.visit.addpage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.lawyermanager.frame.ImageLoader

/**
 * Grid cell adapter for a fixed list of image URLs; showClose decides whether each cell shows its
 * remove button.
 */
class ImageAdapter(
    data: List<String> = ArrayList(),
    private var showClose: Boolean = true
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        ImageLoader.load(
            helper.itemView,
            item,
            helper.getView(R.id.ivImg),
            R.drawable.shape_000000_r10,
            10
        )
        // Both buttons are registered as child clicks so the host's item-child listener can tell
        // remove from open by view id.
        helper.setVisible(R.id.ivClose, showClose)
            .addOnClickListener(R.id.ivClose)
            .addOnClickListener(R.id.ivImg)
    }
}
