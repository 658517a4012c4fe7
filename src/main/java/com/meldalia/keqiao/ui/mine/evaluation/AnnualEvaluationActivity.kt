/*
 * Shows the tasks of one annual evaluation and, unless the task list is a self-evaluation, lets
 * the user score each task and enter a rank and summary before submitting. start puts the task
 * list, village code, year and employment flag into the Intent, and lazy properties read them back
 * on first use. The adapter marks each task item for this screen and picks one of two footers: an
 * editable one with a submit button, or a read-only one. Event code 1119 on the event bus makes
 * the footer total recompute. Submitting checks the inputs, asks for confirmation, and sends the
 * parameters through the presenter; on success it posts event 1118, disables the button and closes
 * the screen after a delay.
 */
package com.meldalia.keqiao.ui.mine.evaluation

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalia.keqiao.R
import com.meldalia.keqiao.bean.TaskDetailListBean.TaskList
import com.meldalia.keqiao.databinding.ActivityAnnualEvaluationBinding
import com.meldalia.keqiao.databinding.ItemTaskTotalScoreBinding
import com.meldalia.keqiao.databinding.ItemTaskTotalScoreViewBinding
import com.meldalia.keqiao.ui.mine.tasklist.TaskListAdapter
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.showShortToast
import com.meldalia.lawyermanager.utils.showToast
import dialog.ConfirmDialog
import dialog.AbsDialog
import app.evaluation.mvp.EvaluationPresenter
import app.evaluation.mvp.EvaluationView
import videochat.EventMessage
import me.leon.devsuit.android.SpanUtils
import app.util.RxSchedulers
import me.leon.rxbus.RxBus as EventBus
import app.binding.ActivityViewBindingDelegate

/**
 * 描述 年度评议评分页面
 */
class AnnualEvaluationActivity :
    MvpTitleActivity<ActivityAnnualEvaluationBinding, EvaluationPresenter, EvaluationView>(),
    EvaluationView {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            villageCode: String,
            year: String,
            isEmployed: Boolean,
            taskList: TaskList?
        ) {
            // A null task list launches nothing, so the non-null cast on the receiving side holds
            // for launches made through start.
            taskList ?: return
            val intent = Intent(context, AnnualEvaluationActivity::class.java)
            intent.putExtra("taskList", taskList)
            intent.putExtra("villageCode", villageCode)
            intent.putExtra("year", year)
            intent.putExtra("isEmployed", isEmployed)
            context.startActivity(intent)
        }
    }

    /**
     * The cast throws if the extra is missing, so the activity must be opened with the task list
     * extra set.
     */
    private val taskList: TaskList by lazy { intent.getSerializableExtra("taskList") as TaskList }
    private val villageCode: String? by lazy { intent.getStringExtra("villageCode") }
    private val year: String? by lazy { intent.getStringExtra("year") }
    private val employed: Boolean by lazy { intent.getBooleanExtra("isEmployed", false) }

    override fun createPresenter(): EvaluationPresenter {
        return EvaluationPresenter()
    }

    /**
     * The items are changed in place before they go to the adapter: canModified is the inverse of
     * isSelfEvaluation, so scores can be edited only in scoring mode. A null task list gives an
     * empty adapter.
     */
    private val adapter: TaskListAdapter by lazy {
        TaskListAdapter(taskList.taskApiListVOS?.map {
            it.isAnnualItem = true
            it.canModified = !taskList.isSelfEvaluation
            it.isEmployed = employed
            it
        }?.toMutableList() ?: arrayListOf()).apply {
            val footerView: View
            if (!taskList.isSelfEvaluation) {
                footerView = footerBinding.root
                footerBinding.tvTotalScore.text = taskList.totalScore.toString()
                // This caps the summary at 2000 characters, and the watcher keeps the count label
                // in step with the text.
                footerBinding.layoutInput.etContent.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(2000))
                footerBinding.layoutInput.etContent.addTextChangedListener(
                    FooterTextWatcher(
                        footerBinding,
                        this@AnnualEvaluationActivity
                    )
                )
            } else {
                footerView = footerSeeBinding.root
                footerSeeBinding.tvTotalScore.text = taskList.totalScore.toString()
                footerSeeBinding.tvRankResult.text = taskList.commentLevel
                footerSeeBinding.tvRemark.text = taskList.commentSummary
            }
            footerView.apply { setFooterView(this) }
        }

    }

    /**
     * Inflating against the RecyclerView without attaching it gives the footer the list's layout
     * params without adding it twice.
     */
    private val footerBinding by lazy {
        ItemTaskTotalScoreBinding.inflate(
            layoutInflater,
            binding.rv,
            false
        ).apply {
            etRankResult.hint =
                SpanUtils().append(getString(R.string.input_please))
                    .setFontSize(11, true)
                    .create()

        }
    }

    private val footerSeeBinding by lazy {
        ItemTaskTotalScoreViewBinding.inflate(
            layoutInflater,
            binding.rv,
            false
        )
    }

    private val bindingDelegate = ActivityViewBindingDelegate(
        ActivityAnnualEvaluationBinding::class.java
    )

    override fun ActivityAnnualEvaluationBinding.initView() {
        rv.run {
            layoutManager = LinearLayoutManager(this@AnnualEvaluationActivity)
            adapter = this@AnnualEvaluationActivity.adapter
        }
        ViewUtils.setVisible(btnSubmit, !taskList.isSelfEvaluation)
        btnSubmit.setOnClickListener { onSubmitClick(it) }

        // The subscription is held as a disposable of the activity, and each event with code 1119
        // recomputes the footer total from the adapter data.
        addDisposable {
            EventBus.getDefault().toObservable(EventMessage::class.java)
                .filter { it.code == 1119 }.subscribe { updateTotalScore() }
        }
    }

    override fun onSubmitSuccess() {
        showShortToast("提交成功")
        EventBus.getDefault().post(EventMessage(1118, "annual evaluate"))
        // Disabling the button blocks a second submission during the 1800 ms before finish.
        binding.btnSubmit.isEnabled = false
        addDisposable {
            RxSchedulers.timer(1800).subscribe {
                finish()
            }
        }
    }

    override val binding: ActivityAnnualEvaluationBinding by bindingDelegate

    private fun isSubmittable(): Boolean {
        // A null score counts as -1 and fails, while 0 passes. With no tasks at all, the check
        // succeeds.
        val isFilledScore = adapter.data.all { (it.commentScore ?: -1) >= 0 }
        if (!isFilledScore) {
            showShortToast("请进行自评打分")
            return false
        }
        // Only the rank is required. The summary may be left empty.
        val isRankFilled = footerBinding.etRankResult.text.trim().toString().isNotEmpty()
        if (!isRankFilled) {
            showToast(R.string.rank_hint)
        }
        return isRankFilled
    }

    private fun onSubmitClick(view: View) {
        if (!isSubmittable()) {
            return
        }
        val dialog = ConfirmDialog
            .newInstance("", "一旦提交将不能修改，确定提交吗？")
        dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
            override fun confirm() {
                // The parameters are read when the user confirms. The non-null assertions on year
                // and villageCode throw if those extras were absent.
                val params = mutableMapOf<String, Any>().apply {
                    set("year", year!!)
                    set("villageCode", villageCode!!)
                    set("commentLevel", footerBinding.etRankResult.text.trim().toString())
                    set(
                        "commentSummary",
                        footerBinding.layoutInput.etContent.text?.trim().toString()
                    )
                    set(
                        "taskScores",
                        adapter.data.map {
                            // Each task becomes one map holding its id and its current score,
                            // which may still be null.
                            mapOf("taskId" to it.id, "commentScore" to it.commentScore)
                        })
                }
                presenter?.submitYearEvaluation(params)
            }

            override fun cancel() {

            }
        })
        dialog.show(supportFragmentManager, "reason")
    }

    private fun updateTotalScore() {
        // Null scores are skipped, so scores 5, null and 3 show a total of 8.
        footerBinding.tvTotalScore.text =
            adapter.data.mapNotNull { it.commentScore }.sum().toString()

    }
}
