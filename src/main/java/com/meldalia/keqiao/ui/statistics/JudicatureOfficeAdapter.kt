/*
 * List adapter with the library's load-more support. Each office row shows the office name and one
 * summary sentence built from the current adviser count, this month's visits and total visits.
 */
package com.meldalia.keqiao.ui.statistics

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.JudicatureOffice

class JudicatureOfficeAdapter(list: MutableList<JudicatureOffice.Data>? = arrayListOf()) :
    BaseQuickAdapter<JudicatureOffice.Data, BaseViewHolder>(2131492985, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: JudicatureOffice.Data) {
        holder.setText(R.id.tvJudicatureOffice, item.deptName)
            .setText(R.id.tvInfo, "当前在聘法律顾问${item.lawyerCount}名，" + "本月走访${item.monthVisitCount}次，" + "累计走访${item.visitCount}次")
    }
}
