/*
 * Renders cities as a sectioned grid, where each CommonSectionBean is either a header row carrying
 * a title string or a city row carrying a CityBeans.Data in section. Header rows use
 * section_head_area and city rows use adapter_item_city.
 */
package com.meldalia.keqiao.ui.visit.city

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.CommonSectionBean

class CitySectionAdapter(data: MutableList<CommonSectionBean<CityBeans.Data>> = ArrayList()) :
    BaseSectionQuickAdapter<CommonSectionBean<CityBeans.Data>, BaseViewHolder>(
        R.layout.section_head_area,
        R.layout.adapter_item_city,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: CommonSectionBean<CityBeans.Data>) {
        // Open cities get the selector background and white text. Cities not yet open get the
        // light shape and the pale color, so they look unavailable while staying in the list.
        item.section?.let {
            holder.setText(R.id.tvCity, it.areaName)
                .getView<TextView>(R.id.tvCity).background =
                ContextCompat.getDrawable(
                    context,
                    if (it.isOpen()) R.drawable.selector_visit_city else R.drawable.shape_city_light
                )
            holder.getView<TextView>(R.id.tvCity).setTextColor(
                ContextCompat.getColor(
                    context,
                    if (it.isOpen()) R.color.white else R.color.color_D0D9E2
                )
            )
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: CommonSectionBean<CityBeans.Data>) {
        // Header rows only set their title, and only when header is non-null.
        item.header?.let {
            helper.setText(R.id.tvCity, it)
        }
    }
}
