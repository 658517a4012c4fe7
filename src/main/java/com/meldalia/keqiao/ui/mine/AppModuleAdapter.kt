/*
 * Backs a list of module rows, each drawn from item_mine with its label and icon. Taps are routed
 * by comparing the row's label text against localized strings and a few fixed labels. A match
 * opens the matching screen; anything else toasts that the function is not open. Long presses on
 * two of those labels share a log file through shareFile.
 */
package com.meldalia.keqiao.ui.mine

import android.view.View
import app.config.logFilePath
import app.config.okLogPath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.AppModule
import com.meldalia.keqiao.ui.hirehistory.HireHistoryActivity
import com.meldalia.keqiao.ui.integral.IntegralActivity
import com.meldalia.keqiao.ui.mine.notice.NoticeActivity
import com.meldalia.keqiao.ui.mine.service.ServiceActivity
import com.meldalia.keqiao.ui.mine.tasklist.TaskListActivity
import com.meldalia.keqiao.ui.release.ReleaseActivity
import com.meldalia.keqiao.ui.summary.AnnualSummaryActivity
import com.meldalia.keqiao.ui.tools.ToolsActivity
import com.meldalia.lawyermanager.utils.showShortToast
import java.io.File
import fileshare.shareFile

class AppModuleAdapter(list: MutableList<AppModule.Data.Module>? = arrayListOf<AppModule.Data.Module>()) :
    BaseQuickAdapter<AppModule.Data.Module, BaseViewHolder>(R.layout.item_mine, list) {
    init {
        setOnItemClickListener { _, _, position ->
            when (data[position].label) {
                // Matching is by displayed text, so a label routes only if it equals the resource
                // string in the current locale or the exact literal; any other label falls through
                // to the toast.
                context.getString(R.string.score_notice) ->
                    IntegralActivity.start(context)
                context.getString(R.string.notice_notice) -> NoticeActivity.start(context)
                context.getString(R.string.recent_browsing) ->
                    TaskListActivity.start(context)
                context.getString(R.string.about_us) -> AboutActivity.start(context)
                "E服务" -> ServiceActivity.start(context)
                context.getString(R.string.tools_some) -> ToolsActivity.start(context)
                "聘用记录" -> HireHistoryActivity.start(context)
                "年终总结" -> AnnualSummaryActivity.start(context)
                "我的发布" -> ReleaseActivity.launch(context, 1)
                else -> context.showShortToast(
                    context.getString(R.string.function_not_open)
                )
            }
        }
        // Long press on these entries shares the matching log file
        setOnItemLongClickListener { _, _, position ->
            when (data[position].label) {
                context.getString(R.string.tools_some) -> {
                    context.shareFile(File(okLogPath))
                }
                "我的发布" -> {
                    context.shareFile(File(logFilePath))
                }
            }
            // Returning true consumes every long press, including rows that match neither case and
            // share nothing.
            true
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppModule.Data.Module) {
        // setText returns the holder, so the icon is set on the same row by chaining.
        holder.setText(R.id.tvLabel, item.label).setImageResource(R.id.ivImg, item.icon)
    }
}
