/*
 * Collects a non-empty reason and a choice between two responsible parties, then submits them
 * through NotMeetingPresenter under the id passed in the launching intent. The role field is
 * shared between the toggle buttons, which set it, and the commit handler, which reads it. When
 * the presenter reports success through onSuccess, the activity hands a result back to its caller
 * and closes. Back navigation asks for confirmation only while unsubmitted text is present.
 */
package com.meldalia.keqiao.ui.msg.reservation.reason

import android.content.Intent
import com.kqsf.zj.R
import com.meldalia.keqiao.databinding.ActivityReservationReasonBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.showToast
import dialog.ConfirmDialog
import dialog.AbsDialog
import app.presenter.NotMeetingPresenter
import app.presenter.ResultView
import app.binding.ActivityViewBindingDelegate

class ReservationReasonActivity : MvpTitleActivity<ActivityReservationReasonBinding, NotMeetingPresenter, ResultView>(),
  ResultView {

  private val bindingDelegate = ActivityViewBindingDelegate(ActivityReservationReasonBinding::class.java)
  override val binding by bindingDelegate

  /**
   * Sent as responsiblePersonType; it starts as "lawyer" to match btnMine being pre-selected in
   * initChooseUi.
   */
  private var role = "lawyer"

  /**
   * The two buttons behave as an exclusive pair: each click sets both selection states and the
   * role together, so the highlighted button always matches what gets submitted.
   */
  private fun initChooseUi(binding: ActivityReservationReasonBinding) {
    binding.btnMine.isSelected = true
    binding.btnUser.isSelected = false
    binding.btnMine.setOnClickListener {
      binding.btnMine.isSelected = true
      binding.btnUser.isSelected = false
      role = "lawyer"
    }

    binding.btnUser.setOnClickListener {
      binding.btnMine.isSelected = false
      binding.btnUser.isSelected = true
      role = "user"
    }
  }

  override fun createPresenter() = NotMeetingPresenter()


  override fun ActivityReservationReasonBinding.initView() {
    setTitleBarWithDefaults("预约服务")
    initChooseUi(binding)
    // A missing extra becomes an empty string, and that is still passed to saveNotMeeting.
    val id = intent.getStringExtra("id") ?: ""
    binding.btnCommit.setOnClickListener {
      // Trimming makes a whitespace-only reason count as empty, so it shows the toast instead of
      // submitting.
      val reason = binding.etReason.text.toString().trim()
      if (reason.isNotEmpty()) {
        val map = mutableMapOf(
          "responsiblePersonType" to role,
          "reason" to reason,
        )
        presenter?.saveNotMeeting(id, map)
      } else {
        showToast(R.string.reason_not_null)
      }
    }
  }

  override fun onBackPressed() {
    // This uses the same trimmed check as commit, so whitespace alone exits without a dialog.
    if (binding.etReason.text.toString().trim().isNotEmpty()) {
      val dialog = ConfirmDialog.newInstance(
        "",
        content = "退出将不会保存您的修改，确定退出吗？"
      )
      dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
        override fun confirm() {
          finish()
        }

        // Cancelling only dismisses the dialog and keeps the typed reason.
        override fun cancel() {

        }
      })
      dialog.show(supportFragmentManager, "reason")
    } else {
      finish()
    }
  }

  override fun onSuccess() {
    val intent = Intent()
    intent.putExtra("result", true)
    // The caller must test for result code 555 and the "result" extra to know the submission
    // succeeded.
    setResult(555, intent)
    finish()
  }

  companion object
}
