/*
 * Shows an annual-summary form that either starts blank for a new summary or is filled from a
 * SummaryItem passed in the intent and locked read-only. Field text is read on demand through
 * trimmed getters, and canSubmit and hasUnsavedChanges compare those values against the loaded
 * item. The title-bar action runs validation, asks for confirmation, then hands a field map to the
 * presenter's submit; onSuccess closes the screen. Employment record ids are picked in
 * EmployInfoActivity and come back through RxResult. The back press asks before discarding edits.
 */
package com.meldalia.keqiao.ui.summary.edit

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.meldalia.keqiao.R
import com.meldalia.keqiao.bean.SummaryItem
import com.meldalia.keqiao.databinding.ActivityAddAnnualSummaryBinding
import com.meldalia.keqiao.ui.summary.employinfo.EmployInfoActivity
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.showToast
import dialog.ConfirmDialog
import dialog.AbsDialog
import app.util.Logger
import me.leon.devsuit.android.KeyboardUtils
import me.leon.rxresult.RxResult
import app.picker.OptionPicker
import summaryedit.AddAnnualSummaryPresenter
import summaryedit.AddAnnualSummaryView
import app.binding.ActivityViewBindingDelegate

class AddAnnualSummaryActivity : MvpTitleActivity<ActivityAddAnnualSummaryBinding, AddAnnualSummaryPresenter, AddAnnualSummaryView>(), AddAnnualSummaryView {
    override val binding: ActivityAddAnnualSummaryBinding by ActivityViewBindingDelegate(ActivityAddAnnualSummaryBinding::class.java)
    var summaryItem: SummaryItem? = null
        private set
    private var editable = true
    private var employmentIds: String? = ""

    override fun createPresenter(): AddAnnualSummaryPresenter = AddAnnualSummaryPresenter()

    override fun ActivityAddAnnualSummaryBinding.initView() {
        // The cast yields null when the extra is absent or of another type, which leaves the
        // screen in new-summary mode with editable still true.
        summaryItem = intent.getSerializableExtra("item") as? SummaryItem
        Logger.log("EmployInfo", summaryItem.toString())
        // An existing summary is shown read-only
        summaryItem?.let {
            // editable must be cleared before setFieldsEditable runs, because that method reads
            // the flag to decide focusability.
            editable = false
            setFieldsEditable()
            etTitle.setText(it.title)
            etContent.setText(it.content)
            sivLv.setName(it.selfAssessment)
            ViewUtils.setTextColorFromRes(sivLv.getSettingNameView(), 2131100323)
            sivEmployInfo.getSettingNameView().apply {
                text = "查看雇佣记录"
                ViewUtils.setTextColorFromRes(this, 2131100323)
            }
            etBasis.setText(it.selfAssessmentBasis)
            // Seeding employmentIds lets EmployInfoActivity open with the existing selection and
            // lets the change checks compare against it.
            employmentIds = it.employmentRecordIds
        }
        val name = getString(R.string.annual_summary)
        // In read-only mode the action text is empty, and the click handler also re-checks
        // editable, so no submit can start.
        setTitleBarWithDefaults(name, null, if (editable) "上传" else "", null) {
            if (canSubmit() && editable) {
                val dialog = ConfirmDialog.newInstance("", "一旦提交将不能修改，确定提交吗？")
                dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
                    override fun confirm() {
                        // The map is built when the dialog is confirmed, so it takes the field
                        // values as they are at that moment; "id" is added only when an existing
                        // item is being resubmitted.
                        presenter?.submit(mutableMapOf<String, String?>().apply {
                            put("employmentRecordIds", employmentIds)
                            put("title", titleText)
                            put("content", contentText)
                            put("selfAssessment", selfAssessmentText)
                            put("selfAssessmentBasis", selfAssessmentBasisText)
                            summaryItem?.let {
                                put("id", it.id.toString())
                            }
                        })
                    }

                    override fun cancel() {
                    }
                })
                dialog.show(supportFragmentManager, "reason")
            }
        }

        sivLv.setOnClickListener {
            KeyboardUtils.hideKeyboard(this@AddAnnualSummaryActivity)
            // The picker is given the level's name view, and the callback ignores its three string
            // arguments and only recolours that view; the chosen level is later read back from
            // that view's text by selfAssessmentText.
            OptionPicker.getInstance().show(
                this@AddAnnualSummaryActivity,
                2130903043,
                sivLv.getSettingNameView()
            ) { _: String, _: String, _: String ->
                ViewUtils.setTextColorFromRes(
                    sivLv.getSettingNameView(),
                    2131100323
                )
            }
        }

        sivEmployInfo.setOnClickListener {
            launchEmployInfo()
        }
    }

    /**
     * Unlike the other getters, this value is not trimmed, so the length check in canSubmit counts
     * any surrounding spaces.
     */
    private val selfAssessmentText: String
        get() = binding.sivLv.getSettingNameView().text.toString()

    private val contentText: String
        get() = binding.etContent.text.toString().trim()

    private val titleText: String
        get() = binding.etTitle.text.toString().trim()

    private val selfAssessmentBasisText: String
        get() = binding.etBasis.text.toString().trim()

    @SuppressLint("CheckResult")
    private fun launchEmployInfo() {
        // The record screen gets the current ids and whether it may submit; the filter drops
        // results without data, so backing out leaves employmentIds unchanged.
        val rxResult = RxResult.of(this@AddAnnualSummaryActivity)
        rxResult.start(Intent(this, EmployInfoActivity::class.java).apply {
            putExtra("ids", employmentIds)
            putExtra("can_submit", editable)
        })
            .filter { it.data != null }
            .subscribe {
                // getStringExtra can return null here if the result lacks "ids", which later fails
                // the isNullOrEmpty check in canSubmit.
                employmentIds = it.data?.getStringExtra("ids")
                Logger.log(" back  $employmentIds")
                binding.sivEmployInfo.getSettingNameView().apply {
                    text = "查看聘用记录"
                    ViewUtils.setTextColorFromRes(this, 2131100323)
                }
            }
    }

    // Validates a new summary; an existing one may only be submitted when something changed
    private fun canSubmit(): Boolean {
        summaryItem?.let {
            // All five values must match for the item to count as unchanged; a changed existing
            // item returns true without the field-by-field checks below.
            if (it.content == contentText && it.title == titleText &&
                it.selfAssessmentBasis == selfAssessmentBasisText &&
                it.selfAssessment == selfAssessmentText && it.employmentIds == employmentIds
            ) {
                return false
            }
        } ?: run {
            if (titleText.isEmpty()) {
                showToast(2131820585)
                return false
            }
            if (contentText.isEmpty()) {
                showToast(2131820582)
                return false
            }
            // the self-assessment level must be set and shorter than four characters
            if (!(selfAssessmentText.isNotEmpty() && selfAssessmentText.length <= 3)) {
                showToast(2131820584)
                return false
            }
            if (employmentIds.isNullOrEmpty()) {
                showToast(2131820583)
                return false
            }
            if (selfAssessmentBasisText.isEmpty()) {
                showToast(2131820581)
                return false
            }
        }
        return true
    }

    // True when the form differs from the loaded summary or, for a new one, has anything entered
    private fun hasUnsavedChanges(): Boolean {
        summaryItem?.let {
            if (it.content == contentText && it.title == titleText &&
                it.selfAssessmentBasis == selfAssessmentBasisText &&
                it.selfAssessment == selfAssessmentText && it.employmentIds == employmentIds
            ) {
                return false
            }
        } ?: run {
            // A new form counts as dirty if any single field holds input, but the level counts
            // only when it is 1 to 3 characters long.
            if (contentText.isNotEmpty() ||
                titleText.isNotEmpty() || (selfAssessmentText.isNotEmpty() && selfAssessmentText.length <= 3) ||
                !employmentIds.isNullOrEmpty() || selfAssessmentBasisText.isNotEmpty()
            )
                return true
            return false
        }
        return true
    }

    private fun setFieldsEditable() {
        // This is called only while loading an existing item, so for new summaries the fields keep
        // their default editability.
        ViewUtils.setEditTextFocusable(binding.etContent, editable)
        ViewUtils.setEditTextFocusable(binding.etTitle, editable)
        ViewUtils.setEditTextFocusable(binding.etBasis, editable)
        binding.sivLv.apply {
            isEnabled = editable
        }
    }

    override fun onBackPressed() {
        // A read-only screen always closes at once; an editable one with entered or changed data
        // first asks for confirmation.
        if (hasUnsavedChanges() && editable) {
            val dialog = ConfirmDialog.newInstance("", "您的年度总结正在编辑，若退出将无法保存，请确认？")
            dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
                override fun confirm() {
                    finish()
                }

                override fun cancel() {
                }
            })
            dialog.show(supportFragmentManager, "reason")
            return
        }
        finish()
    }

    companion object Launcher {
        fun start(ctx: Context, item: SummaryItem? = null) {
            val intent = Intent(ctx, AddAnnualSummaryActivity::class.java)
            intent.putExtra("item", item)
            // FLAG_ACTIVITY_NEW_TASK lets start be called from a non-Activity Context; a null item
            // opens the form for a new summary.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    /**
     * This is the AddAnnualSummaryView success callback, and it closes the form.
     */
    override fun onSuccess() {
        finish()
    }
}
