/*
 * Collects a new service entry made of a village, a description of up to 2000 characters and at
 * least one picture, and hands it to VillagePresenter.saveService. Villages are fetched only when
 * the picker is first tapped, then cached. Choosing a village sets areaCode, and submit sends that
 * code rather than the village name. The pictures list is the instance given to
 * ImagePickerAdapter, and it is the list that submit checks and sends. On success an EventMessage
 * with code 1117 is posted so the service list reloads, and then the screen closes.
 */
package com.meldalia.keqiao.ui.mine.service.add

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import me.leon.rxbus.RxBus
import com.kqsf.zj.R
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.meldalia.keqiao.bean.VillageBean
import com.meldalia.keqiao.common.ImagePickerAdapter
import com.meldalia.keqiao.databinding.ActivityAddServiceBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.showShortToast
import dialog.ConfirmDialog
import dialog.AbsDialog
import dialog.TipDialog
import videochat.EventMessage
import me.leon.devsuit.android.DensityUtils
import me.leon.devsuit.android.KeyboardUtils
import me.leon.devsuit.widget.SimpleTextWatcher
import app.picker.OptionPicker
import app.village.VillagePresenter
import app.village.VillageView
import app.util.Logger
import app.binding.ActivityViewBindingDelegate

class AddServiceActivity : MvpTitleActivity<ActivityAddServiceBinding, VillagePresenter, VillageView>(), VillageView {
    override val binding: ActivityAddServiceBinding by ActivityViewBindingDelegate(ActivityAddServiceBinding::class.java)
    private lateinit var mImagePickerAdapter: ImagePickerAdapter
    /**
     * Stays empty until a village is picked, and submit will not go on while it is empty.
     */
    private var areaCode = ""

    private var pictures: MutableList<String> = mutableListOf()
    private var showAddIcon: Boolean = true


    override fun createPresenter(): VillagePresenter = VillagePresenter()

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, AddServiceActivity::class.java))
        }
    }


    /**
     * Set only by a non-empty onVillagesLoaded result; while it is null or empty, each village tap
     * fetches the list again.
     */
    private var villageList: List<VillageBean.Data>? = null


    override fun ActivityAddServiceBinding.initView() {
        setTitleBarWithDefaults("上传E服务")
        sivVillage.setOnClickListener(this@AddServiceActivity::onClick)


        mImagePickerAdapter =
            ImagePickerAdapter(pictures, this@AddServiceActivity, showAddIcon)

        tvSubmit.setOnClickListener(this@AddServiceActivity::onClick)
        inputDetail.run {
            // Starts the counter at 0 before any text has been typed.
            tvFilter.text = getString(R.string.character_limit, 0)
            etContent.filters = arrayOf(
                InputFilter.LengthFilter(2000)
            )
            etContent.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    // The count uses the untrimmed text: two spaces show a count of 2, yet submit
                    // treats that content as empty.
                    tvFilter.text = getString(R.string.character_limit, s.length)
                }
            })
        }

        commonUpload.rvPhoto.run {
            layoutManager = GridLayoutManager(this@AddServiceActivity, 3)
            addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp2px(12f), false))
            adapter = mImagePickerAdapter
            // A change duration of 0 makes changed picture cells redraw without a cross-fade.
            itemAnimator?.changeDuration = 0
        }


    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.tvSubmit -> {
                // Taps for which ViewUtils.isIntervalElapsed() returns false are dropped.
                if (ViewUtils.isIntervalElapsed()) {
                    submit()
                }
            }
            R.id.sivVillage -> {
                // The keyboard is hidden even when the interval check then ignores the tap.
                KeyboardUtils.hideSoftInput(this)
                if (ViewUtils.isIntervalElapsed()) {
                    // The first tap loads villages and onVillagesLoaded opens the picker; later
                    // taps reuse the cached list.
                    if (villageList.isNullOrEmpty()) {
                        presenter?.loadVillages()

                    } else {
                        showVillagePicker()
                    }
                }
            }
        }
    }

    private fun showVillagePicker() {
        // Offers the village names as options and passes the right text view of sivVillage to the
        // picker. The chosen name is matched back to its village by name, so when two villages
        // share a name, the first one's code goes into areaCode.
        OptionPicker.getInstance().show(
            this,
            "",
            villageList?.map { it.villageName }?.toTypedArray(),
            binding.sivVillage.getRightTextView()
        ) { villageName, _, _ ->
            villageList?.first { it.villageName == villageName }?.let {
                areaCode = it.villageCode
                Log.e("TAG", "onClick: $areaCode")
            }
        }
    }

    private fun hasDetailText(): Boolean {
        // Only trimmed text counts, so a picked village or added pictures alone do not bring up
        // the exit confirmation.
        return getContentText().isNotEmpty()
    }


    private fun getContentText(): String {
        return binding.inputDetail.etContent.text.toString().trim()
    }

    private fun submit() {
        // The checks run in a fixed order (village, then content, then pictures), and only the
        // first failure is reported.
        if (areaCode.isEmpty()) {
            showShortToast(getString(R.string.select_village))
            return
        } else if (getContentText().isEmpty()) {
            showShortToast(getString(R.string.input_content_tv))
            return
        } else if (pictures.isEmpty()) {
            showShortToast("请上传图片")
            return
        }
        // The content is sent trimmed, and the pictures are sent as an array of the list's
        // strings.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["content"] = getContentText()


        map["pictures"] = pictures.toTypedArray()

        map["areaCode"] = areaCode
        presenter?.saveService(map)

    }

    override fun onBackPressed() {
        if (hasDetailText()) {
            ConfirmDialog.newInstance("", "您正在编辑，若退出将无法保存，请确认？")
                .apply {
                    setConfirmListener(object : AbsDialog.ConfirmListener {
                        override fun cancel() {}
                        override fun confirm() {
                            finish()
                        }
                    })
                }.show(supportFragmentManager, "modify")
        } else finish()
    }

    /**
     * Hides the progress overlay; posted to the UI thread so it may be called from background
     * callbacks.
     */
    override fun hideUploadProgress() {
        Logger.log("upload", "hide pb")
        runOnUiThread {
            ViewUtils.visibleOrInvisible(binding.flProgress, false)
        }
    }


    /**
     * Counterpart of hideUploadProgress: it makes flProgress visible, also on the UI thread.
     */
    override fun showUploadProgress() {
        Logger.log("upload", "show pb")
        runOnUiThread {
            ViewUtils.visibleOrInvisible(binding.flProgress, true)
        }
    }

    override fun onSuccess() {
        // Posted before finish so that ServiceActivity, which listens for code 1117, reloads from
        // page 1.
        RxBus.getInstance().post(EventMessage(1117, ""))
        showShortToast("发布成功")
        finish()
    }

    override fun onVillagesLoaded(villageList: List<VillageBean.Data>) {
        // An empty result leaves villageList unchanged, so the next tap asks the presenter again.
        if (villageList.isEmpty()) {
            TipDialog.newInstance("暂无服务社区/村", false).show(supportFragmentManager, "noVillage")
        } else {
            // The parameter shadows the field, which is why the explicit this is needed.
            this.villageList = villageList
            showVillagePicker()
        }
    }

}
