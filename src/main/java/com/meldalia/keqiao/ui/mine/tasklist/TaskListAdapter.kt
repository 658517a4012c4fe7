/*
 * Binds task rows of two layouts in a list, switching what each row shows by the item's flags and
 * by how the `year` property compares with `App.currentYear`. Header rows (type 0) hold a nested
 * month list with an expand toggle and the history and upload buttons. Plain rows (type 1) show
 * only text and score. Both kinds bind the score field through `ScoreBinder`, which writes edits
 * back into the item and posts an event. Set `year` and `projectId` before binding, since later
 * binds and clicks read them.
 */
package com.meldalia.keqiao.ui.mine.tasklist

import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import me.leon.rxbus.RxBus as EventBus
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.TaskDetailListBean
import com.meldalia.keqiao.ui.work.WorkRecordListActivity
import com.meldalia.keqiao.ui.work.add.AddWorkRecordActivity
import com.meldalia.lawyermanager.utils.visibleOrGone
import com.meldalia.lawyermanager.utils.withView

import videochat.EventMessage
import app.util.Logger
import me.leon.devsuit.widget.SimpleTextWatcher

class TaskListAdapter @JvmOverloads constructor(list: MutableList<TaskDetailListBean.TaskBean>? = ArrayList()) :
    BaseMultiItemQuickAdapter<TaskDetailListBean.TaskBean, BaseViewHolder>(list) {

    /**
     * Compared as a string for the current year and parsed with `toInt` for the future check, so a
     * non-numeric value makes any bind throw.
     */
    var year: String = "2022"
    /**
     * Passed unchanged to both activities opened from the row buttons.
     */
    var projectId: String = ""

    init {

        // The view type of each item selects one of these two layouts. Type 0 gets the nested list
        // and the buttons, and type 1 the plain row.
        addItemType(0, R.layout.item_task_count)
        addItemType(1, R.layout.item_task)
        // Only registered ids reach the child click listener below, so a new button needs its id
        // added here.
        addChildClickViewIds(R.id.btn_history, R.id.btn_goUpload)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_history -> {
                    // The position indexes `data` directly, so it must still match the list when
                    // the click arrives.
                    WorkRecordListActivity.start(context, projectId, data[position].id)
                }
                R.id.btn_goUpload -> {
                    AddWorkRecordActivity.start(context, projectId, data[position].id)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: TaskDetailListBean.TaskBean) {
        Logger.d("TaskListAdapter", "item future ${isFutureYear()}  ${holder.bindingAdapterPosition} $item ${holder.itemViewType}  ")
        when (holder.itemViewType) {
            0 -> {
                val rv = holder.getView<RecyclerView>(R.id.rv_month).apply {
                    isNestedScrollingEnabled = false
                    isFocusableInTouchMode = false
                    layoutManager = LinearLayoutManager(context)
                }
                rv.visibleOrGone(item.getProperList()?.isEmpty() == true && !isFutureYear())
                // A new `ItemAdapter` is created on every bind, so the nested list always reflects
                // the current item.
                rv.adapter = ItemAdapter(item.getProperList())
                // Editable items only show the unit next to the input; fixed items show the formatted score
                val score = if (item.canModified) "分" else context.getString(
                    2131820613,
                    item.commentScore ?: ""
                )
                holder.setText(R.id.tvTask, "${item.workContent} ${item.rate}")
                    .setText(R.id.tvTaskDesc, item.taskDescription)
                    .setGone(R.id.tvTaskDesc, item.taskDescription.isNullOrEmpty())
                    .setGone(R.id.vDivider, !isRowVisible(item))
                    .setGone(R.id.tvSummit, !item.isAnnualItem)
                    .setGone(R.id.v_require, !item.isCustomType || item.isAnnualItem)
                    .setGone(R.id.btn_goUpload, !item.isEmployed || !isCurrentYear() || !item.isShowUpload)
                Logger.d("TaskListAdapter", "btnGoUpload employ ${item.isEmployed}  year ${isCurrentYear()} upload ${item.isShowUpload}  ")
                holder.setGone(R.id.btn_history, !item.uploaded)
                    .setText(R.id.tvScore, score)
                    .setGone(R.id.etScore, !item.canModified)
                bindExpand(holder, rv, item)
            }
            1 -> {
                val score = if (item.canModified) "分" else context.getString(
                    2131820613,
                    item.commentScore ?: ""
                )
                holder.setText(R.id.tvTask, "${item.workContent} ${item.rate}")
                    .setText(R.id.tvTaskDesc, item.taskDescription)
                    .setGone(R.id.tvTaskDesc, item.taskDescription.isNullOrEmpty())
                    .setGone(R.id.etScore, !item.canModified)
                    .setText(R.id.tvScore, score)
            }
        }
        // Runs for both view types, after the type-specific fields are set.
        bindScore(holder, item)

    }

    private fun bindScore(holder: BaseViewHolder, bean: TaskDetailListBean.TaskBean) =
        holder.withView(R.id.etScore, ScoreBinder(bean))


    // Rebinds the score field, dropping the watcher a recycled view may still carry
    private class ScoreBinder(private val bean: TaskDetailListBean.TaskBean) : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            bindTo(textView)
        }

        private fun bindTo(textView: TextView) {
            // The tag keeps the watcher from an earlier bind. Removing it stops edits on a
            // recycled view from changing the previous row's bean.
            if (textView.tag != null && textView.tag is SimpleTextWatcher) {
                textView.removeTextChangedListener(textView.tag as SimpleTextWatcher)
            }
            textView.setText(bean.commentScore?.toString())
            // Non-editable items get no new watcher, so typing in them changes nothing in the
            // bean.
            if (bean.canModified) {
                textView.text = bean.commentScore?.toString()
                ScoreWatcher(bean).also {
                    textView.tag = it
                    textView.addTextChangedListener(it)
                }

            }
        }


        private class ScoreWatcher(private val bean: TaskDetailListBean.TaskBean) : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Empty text clears the score to null. Text that is not a plain integer makes
                // `toInt` throw.
                bean.commentScore = if (s.isNullOrEmpty()) null else s.toString().toInt()
                Logger.d("TaskListAdapter", "afterTextChange ${bean.commentScore}")
                // Posts on every change, so listeners are notified once per keystroke.
                EventBus.getInstance().post(EventMessage(1119, "score"))
            }

        }
    }


    private fun bindExpand(holder: BaseViewHolder, recyclerView: RecyclerView, bean: TaskDetailListBean.TaskBean) {
        holder.withView(R.id.ivExpand, ExpandBinder(bean, this, recyclerView, holder))
    }


    private class ExpandBinder(
        private val bean: TaskDetailListBean.TaskBean,
        private val adapter: TaskListAdapter,
        private val recyclerView: RecyclerView,
        private val holder: BaseViewHolder
    ) : (ImageView) -> Unit {
        override fun invoke(imageView: ImageView) {
            bindExpandIcon(imageView)
        }

        private fun bindExpandIcon(imageView: ImageView) {

            // Items with `taskDate` 1 are collapsible. The row at adapter position 0 starts
            // expanded with `icon_down`, and every other row starts collapsed with `icon_up`.
            if (bean.taskDate == 1) {
                imageView.visibleOrGone(!adapter.isFutureYear())
                recyclerView.visibleOrGone(holder.bindingAdapterPosition == 0)
                imageView.setImageResource(if (holder.bindingAdapterPosition == 0) R.drawable.icon_down else R.drawable.icon_up)
                // The listener is replaced on each bind, so it always targets this holder's list
                // and icon.
                imageView.setOnClickListener { onExpandClick(recyclerView, imageView, it) }
            } else {
                // Other items have no toggle, and their list is shown unless the year is in the
                // future.
                imageView.visibleOrGone(false)
                recyclerView.visibleOrGone(!adapter.isFutureYear())
            }

        }

        companion object {
            private fun onExpandClick(recyclerView: RecyclerView, imageView: ImageView, view: View) {
                // Uses the list's current visibility as the state, so no separate flag has to be
                // kept in sync.
                if (recyclerView.isVisible) {
                    imageView.setImageResource(R.drawable.icon_up)
                    recyclerView.visibleOrGone(false)
                } else {
                    imageView.setImageResource(R.drawable.icon_down)
                    recyclerView.visibleOrGone(true)
                }
            }
        }
    }

    private fun isCurrentYear() = year == App.currentYear.toString()

    /**
     * Throws `NumberFormatException` if `year` is not numeric. For example, with "2023" against
     * 2022 it returns true.
     */
    private fun isFutureYear() = (year.toInt()) > App.currentYear

    /**
     * Reduces to `(isCustomType || isAnnualItem)` and not a future year. A custom non-annual item
     * gives true, while an item with neither flag gives false.
     */
    private fun isRowVisible(bean: TaskDetailListBean.TaskBean) =
        ((bean.isCustomType && !bean.isAnnualItem) || bean.isAnnualItem) && !isFutureYear()

    companion object
}
