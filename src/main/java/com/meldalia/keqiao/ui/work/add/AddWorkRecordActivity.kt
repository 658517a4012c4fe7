/*
 * Lets the user write a work record of up to 2000 characters, attach pictures through a
 * three-column grid, and submit both to WorkRecordSavePresenter as a parameter map. The presenter
 * reports back through showUploadProgress, hideUploadProgress and onSaved. The villageCode and
 * taskId extras must be set, as Launcher.start does, because submitRecord asserts both non-null.
 * Pressing back with non-blank text asks for confirmation before closing.
 */
package com.meldalia.keqiao.ui.work.add

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import androidx.recyclerview.widget.GridLayoutManager
import me.leon.rxbus.RxBus as EventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.meldalia.keqiao.R
import com.meldalia.keqiao.common.ImagePickerAdapter
import com.meldalia.keqiao.databinding.ActivityAddWorkRecordBinding
import com.meldalia.keqiao.databinding.ViewInputDetailBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.visibleOrInvisible
import com.meldalia.lawyermanager.utils.showShortToast
import dialog.ConfirmDialog
import dialog.AbsDialog
import videochat.EventMessage
import kotlin.jvm.JvmStatic
import me.leon.devsuit.android.DensityUtils
import me.leon.devsuit.widget.SimpleTextWatcher
import app.binding.ActivityViewBindingDelegate
import app.workrecord.save.WorkRecordSavePresenter
import app.workrecord.save.WorkRecordSaveView

class AddWorkRecordActivity : MvpTitleActivity<ActivityAddWorkRecordBinding, WorkRecordSavePresenter, WorkRecordSaveView>(),
    WorkRecordSaveView {
    override val binding: ActivityAddWorkRecordBinding by ActivityViewBindingDelegate(ActivityAddWorkRecordBinding::class.java)

    /**
     * The same list instance is handed to pictureAdapter, and submitRecord reads it when building
     * the request.
     */
    private var pictures = mutableListOf<String>()

    private val pictureAdapter: ImagePickerAdapter by lazy {
        ImagePickerAdapter(
            pictures,
            this,
            true
        )
    }

    /**
     * Read lazily from the launching intent; null if the activity was started without this extra.
     */
    private val villageCode by lazy {
        intent.getStringExtra("villageCode")
    }

    private val taskId by lazy {
        intent.getStringExtra("taskId")
    }

    override fun ActivityAddWorkRecordBinding.initView() {
        inputDetail.apply {
            // The counter starts at 0 and is kept current by ContentWatcher.
            tvFilter.text = getString(R.string.work_record_filter, 0)
            // Caps typed input at 2000 characters, so the counter never shows more than 2000.
            etContent.filters = arrayOf(InputFilter.LengthFilter(2000))
            etContent.setHint(R.string.please_input_work_record)
            etContent.addTextChangedListener(ContentWatcher(inputDetail, this@AddWorkRecordActivity))
        }

        tvSubmit.setOnClickListener {
            submitRecord()
        }

        commonUpload.rvPhoto.apply {
            layoutManager = GridLayoutManager(this@AddWorkRecordActivity, 3)
            addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp2px(12f), false))
            adapter = pictureAdapter
            // A zero add duration makes newly added pictures appear without an add animation.
            itemAnimator?.addDuration = 0
        }
    }

    /**
     * Wrapped in runOnUiThread so the presenter may call these from a background thread.
     */
    override fun showUploadProgress() = runOnUiThread { showProgress() }

    override fun hideUploadProgress() = runOnUiThread { hideProgress() }

    override fun createPresenter() = WorkRecordSavePresenter()

    /**
     * Because content is trimmed, whitespace-only text counts as empty; for example, "   " returns
     * false and back closes at once.
     */
    private fun hasContent(): Boolean {
        return content.isNotEmpty()
    }

    private val content
        get() = binding.inputDetail.etContent.text.toString().trim()

    // 提交工作记录
    private fun submitRecord() {
        // Blank text shows a hint toast and sends nothing.
        if (content.isEmpty()) {
            showShortToast(getString(R.string.please_input_work_record))
            return
        }
        val map = mutableMapOf<String, Any>()
        map["content"] = content
        map["villageCode"] = villageCode!!
        map["taskId"] = taskId!!
        // 提交时将图片路径放入提交参数中
        if (pictures.isNotEmpty()) {
            // Sent as Array<String>; the key is left out entirely when no picture was added.
            map["pictures"] = pictures.toTypedArray()
        }
        // If presenter is null, nothing is sent and no error is shown.
        presenter?.saveRecord(map)
    }

    /**
     * After a successful save, posts an EventMessage with code 1118 and tag "task-list" on the
     * RxBus so subscribers can react, then closes.
     */
    override fun onSaved() {
        showShortToast("提交成功")
        EventBus.getInstance().post(EventMessage(1118, "task-list"))
        finish()
    }

    private fun showProgress() {
        binding.flProgress.visibleOrInvisible(true)
    }

    private fun hideProgress() {
        binding.flProgress.visibleOrInvisible(false)
    }

    override fun onBackPressed() {
        if (hasContent()) {
            // Confirming closes the activity; cancelling leaves the user on the page with the text
            // kept.
            val dialog = ConfirmDialog.newInstance("", "您正在编辑，若退出将无法保存，请确认？")
            dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
                override fun confirm() = finish()

                override fun cancel() = Unit
            })
            dialog.show(supportFragmentManager, "modify")
        } else {
            finish()
        }
    }

    /**
     * Counts the raw, untrimmed length, so leading and trailing spaces are included in the counter
     * even though submitRecord trims them.
     */
    class ContentWatcher(
        private val inputDetail: ViewInputDetailBinding,
        private val activity: AddWorkRecordActivity
    ) :
        SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            inputDetail.tvFilter.text = activity.getString(R.string.work_record_filter, s.length)
        }
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, villageCode: String, taskId: String) {
            val intent = Intent(context, AddWorkRecordActivity::class.java)
            intent.putExtra("villageCode", villageCode)
            intent.putExtra("taskId", taskId)
            context.startActivity(intent)
        }
    }
}
