/*
 * Binds each service row: its content text, its creation time and village name joined by a space,
 * and a nested three-column grid of its pictures. Taps on tvDelete are reported to the child-click
 * listener that ServiceActivity sets. LoadMoreModule supplies the load-more hook that
 * ServiceActivity uses.
 */
package com.meldalia.keqiao.ui.mine.service

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.meldalia.keqiao.bean.ServiceBean
import com.meldalia.keqiao.common.ImageAdapter
import com.meldalia.lawyermanager.utils.withView
import me.leon.devsuit.android.DensityUtils

class ServiceAdapter(list: MutableList<ServiceBean.Data>? = ArrayList()) :
    BaseQuickAdapter<ServiceBean.Data, BaseViewHolder>(R.layout.item_service, list), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tvDelete)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: ServiceBean.Data) {
        holder.setText(R.id.tvContent, item.content)
            .setText(R.id.tvDateAndVillage, item.createTime + " " + item.villageName)
            .withView<RecyclerView>(R.id.recyclerView) { it.run {
                // Rows are recycled, so a decoration added on an earlier bind is dropped before
                // bindPictureGrid adds a new one; without this, spacing would stack up with each
                // rebind.
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                bindPictureGrid(item, this)
            } }
    }

    private fun bindPictureGrid(data: ServiceBean.Data, view: RecyclerView) {
        // An item without pictures gets an empty grid, not the one the recycled row last showed.
        val pictures = data.pictures.orEmpty()

        view.layoutManager = GridLayoutManager(view.context, 3)
        if (view.itemDecorationCount > 0) {
            view.removeItemDecorationAt(0)
        }
        view.addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp2px(8f), false))
        // Keeps the nested picture grid from scrolling on its own inside the outer list.
        view.isNestedScrollingEnabled = false
        view.adapter = ImageAdapter(pictures.toMutableList(), false)
    }
}
