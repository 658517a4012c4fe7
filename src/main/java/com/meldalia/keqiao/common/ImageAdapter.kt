/*
 * Shows image URLs as rounded thumbnails, each with a close icon that is visible only while
 * showDelete is true. Tapping a thumbnail opens the gallery at that position with deletion turned
 * off.
 */
package com.meldalia.keqiao.common

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.ui.chat.preview.GalleryActivity
import com.meldalia.lawyermanager.utils.loadImage

class ImageAdapter(
    data: MutableList<String> = mutableListOf(),
    private var showDelete: Boolean = true
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_horizonal_scroll_list, data) {

    init {
        // This only registers the close icon for child clicks, so removing the image is left to
        // whatever child click listener a caller sets.
        addChildClickViewIds(R.id.ivClose)
        setOnItemClickListener { _, view, position ->
            GalleryActivity.start(context, position, this.data as ArrayList<String>, false, view)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.loadImage(R.id.ivImg, item, R.mipmap.img_default,10)
            .setVisible(R.id.ivClose,showDelete)

    }
}
