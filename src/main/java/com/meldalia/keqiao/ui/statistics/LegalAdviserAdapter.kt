/*
 * List adapter with the library's load-more support. Each adviser row shows the avatar, the name,
 * the office and a block of statistics.
 */
package com.meldalia.keqiao.ui.statistics

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.LegalAdviser
import com.meldalia.lawyermanager.utils.loadImage

class LegalAdviserAdapter(list: MutableList<LegalAdviser.Data>? = arrayListOf()) :
    BaseQuickAdapter<LegalAdviser.Data, BaseViewHolder>(2131492986, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LegalAdviser.Data) {
        // The statistics text joins three lines with newlines: visits this month, total visits and
        // annual points.
        holder.loadImage(R.id.ivAvatar, item.head, 2131230850, 10)
            .setText(R.id.tvAdviser, item.lawyerName)
            .setText(R.id.tvJudicatureOffice, item.deptName)
            .setText(
                R.id.tvInfo, "本月走访 ${item.monthVisitCount} 次\n"
                        + "累计走访 ${item.visitCount} 次\n"
                        + "年度积分 ${item.annualPoints} 分"
            )
    }
}
