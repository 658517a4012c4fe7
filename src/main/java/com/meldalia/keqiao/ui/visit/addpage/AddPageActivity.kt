package com.meldalia.keqiao.ui.visit.addpage

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.text.Editable
import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import me.leon.rxbus.RxBus
import com.kqsf.zj.R
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.meldalia.keqiao.bean.ResponsibilityBean
import com.meldalia.keqiao.bean.VillageBean
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.common.ImagePickerAdapter
import com.meldalia.keqiao.databinding.ActivityAddPageBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.showShortToast
import dialog.ConfirmDialog
import dialog.AbsDialog
import dialog.TipDialog
import videochat.EventMessage
import io.reactivex.Observable
import java.util.Locale
import me.leon.devsuit.android.DensityUtils
import me.leon.devsuit.android.KeyboardUtils
import me.leon.devsuit.widget.SimpleTextWatcher
import app.picker.OptionPicker
import app.util.LocationHelper
import app.util.PermissionHelper
import app.util.Logger
import app.util.RxSchedulers
import app.binding.ActivityViewBindingDelegate
import village.AddPagePresenter
import village.AddPageView

/**
 * Form for publishing or editing a visit (type 1) or a classic case (type 2): title (cases only),
 * text up to 2000 characters, pictures, village, responsibility, public switch and, for visits, the
 * location.
 */
class AddPageActivity : MvpTitleActivity<ActivityAddPageBinding, AddPagePresenter, AddPageView>(), AddPageView {
    override val binding: ActivityAddPageBinding by ActivityViewBindingDelegate(ActivityAddPageBinding::class.java)

    /**
     * 1 走访, 2 经典案例
     */
    private val type by lazy { intent.getIntExtra("type", 1) }

    /**
     * The entry being edited; null when a new one is published.
     */
    private val visitData by lazy { intent.getSerializableExtra("data") as? VisitBean.Data }

    /**
     * Shared with the picker adapter, which fills it; submit reads it directly.
     */
    private var pictures: MutableList<String> = mutableListOf()

    /**
     * The adapter holds this same list object, so pictures must be filled in place, never
     * reassigned, or submit and the adapter would disagree.
     */
    private val pictureAdapter: ImagePickerAdapter by lazy {
        ImagePickerAdapter(pictures, this, true)
    }

    /**
     * Stay empty until picked (or filled from the edited entry); submit refuses while empty.
     */
    private var villageCode = ""
    /**
     * Emptied whenever a different village is picked.
     */
    private var responsibilityId = ""
    /**
     * Set by each geocode result and left empty when that result had no address.
     */
    private var address = ""

    /**
     * Cached after the first non-empty load and not refreshed after that.
     */
    private var villageList: List<VillageBean.Data>? = null

    /**
     * Belongs to the picked village; cleared when another village is picked.
     */
    private var responsibilities: List<ResponsibilityBean.Data>? = null

    override fun createPresenter(): AddPagePresenter = AddPagePresenter()

    companion object {
        /**
         * data is the entry to edit; without it a new entry of the type is published.
         */
        fun start(ctx: Context, type: Int, data: VisitBean.Data? = null) {
            val intent = Intent(ctx, AddPageActivity::class.java)
            intent.putExtra("type", type)
            // A null data leaves the extra null, which the screen reads as a new entry.
            intent.putExtra("data", data)
            ctx.startActivity(intent)
        }
    }

    override fun ActivityAddPageBinding.initView() {
        val name = if (type == 2) getString(R.string.classic_case) else "走访记录"
        setTitleBarWithDefaults(if (visitData == null) "发布$name" else "编辑$name")
        // Only cases have a title; only visits carry a location.
        ViewUtils.visibleOrGone(edCaseTitle, type == 2)
        // The whole row holding tvLocation is hidden, not just the text.
        ViewUtils.visibleOrGone(tvLocation.parent as View, type == 1)

        sivVillage.setOnClickListener(this@AddPageActivity::onClick)
        sivResponsibility.setOnClickListener(this@AddPageActivity::onClick)
        tvRepositioning.setOnClickListener(this@AddPageActivity::onClick)
        tvSubmit.setOnClickListener(this@AddPageActivity::onClick)

        inputDetail.run {
            tvFilter.text = getString(R.string.character_limit, 0)
            // Typed or pasted text past 2000 characters is cut off; the counter shows the
            // untrimmed length, spaces included.
            etContent.filters = arrayOf(
                InputFilter.LengthFilter(2000)
            )
            etContent.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    tvFilter.text = getString(R.string.character_limit, s.length)
                }
            })
        }

        // Runs before the adapter is attached below, so the pictures it adds show on the first
        // layout with no notify.
        visitData?.let { bindData(this, it) }

        commonUpload.rvPhoto.run {
            layoutManager = GridLayoutManager(this@AddPageActivity, 3)
            addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp2px(12f), false))
            adapter = pictureAdapter
            // Item changes redraw without the change animation.
            itemAnimator?.changeDuration = 0
        }

        // A new visit is located at once; an edited one keeps its address until relocated.
        if (type == 1 && visitData == null) {
            locate()
        }
    }

    /**
     * Fills the form from the entry being edited.
     */
    private fun bindData(binding: ActivityAddPageBinding, data: VisitBean.Data) {
        binding.edCaseTitle.setText(data.caseTitle)
        binding.inputDetail.etContent.setText(data.summary)
        // "u1;u2" gives two pictures; a null or empty imageUrl adds none.
        data.imageUrl?.takeIf { it.isNotEmpty() }?.let { pictures.addAll(it.split(";")) }
        villageCode = data.villageCode
        binding.sivVillage.setRightTxt(data.villageName)
        responsibilityId = data.responsibility
        binding.sivResponsibility.setRightTxt(data.responsibilityName)
        // Visits keep their switch in publicStatus and cases in caseDisplayStatus; 1 means on.
        binding.openSwitch.isChecked = (if (type == 1) data.publicStatus else data.caseDisplayStatus) == 1
        address = data.address
        binding.tvLocation.text = data.address
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.tvSubmit -> {
                // Throttles repeated taps so a double tap does not publish twice.
                if (ViewUtils.isIntervalElapsed()) {
                    submit()
                }
            }
            R.id.sivVillage -> {
                KeyboardUtils.hideSoftInput(this)
                if (ViewUtils.isIntervalElapsed()) {
                    // The first tap loads villages and showVillages opens the picker; later taps
                    // reuse the cached list.
                    if (villageList.isNullOrEmpty()) {
                        presenter?.loadVillages()
                    } else {
                        showVillagePicker()
                    }
                }
            }
            R.id.sivResponsibility -> {
                KeyboardUtils.hideSoftInput(this)
                // Responsibilities are loaded per village, so a village is required first.
                if (villageCode.isEmpty()) {
                    showShortToast(getString(R.string.select_village))
                } else if (ViewUtils.isIntervalElapsed()) {
                    if (responsibilities.isNullOrEmpty()) {
                        // Passes type with the village, so the list depends on both.
                        presenter?.loadResponsibilities(type, villageCode)
                    } else {
                        showResponsibilityPicker()
                    }
                }
            }
            R.id.tvRepositioning -> {
                if (ViewUtils.isIntervalElapsed()) {
                    locate()
                }
            }
        }
    }

    private fun showVillagePicker() {
        OptionPicker.getInstance().show(
            this,
            "",
            villageList?.map { it.villageName }?.toTypedArray(),
            binding.sivVillage.getRightTextView()
        ) { villageName, _, _ ->
            villageList?.first { it.villageName == villageName }?.let {
                // Picking the village already set keeps the chosen responsibility.
                if (it.villageCode != villageCode) {
                    villageCode = it.villageCode
                    // The responsibilities belong to the old village, so the pick is cleared.
                    responsibilities = null
                    responsibilityId = ""
                    binding.sivResponsibility.setRightTxt("")
                }
            }
        }
    }

    private fun showResponsibilityPicker() {
        OptionPicker.getInstance().show(
            this,
            "",
            responsibilities?.map { it.relationLabel }?.toTypedArray(),
            binding.sivResponsibility.getRightTextView()
        ) { label, _, _ ->
            responsibilities?.first { it.relationLabel == label }?.let {
                responsibilityId = it.id
            }
        }
    }

    /**
     * Asks for the location permission, then turns the last known location into an address off the
     * main thread.
     */
    private fun locate() {
        PermissionHelper.requestLocation(this) { granted ->
            if (!granted) {
                binding.tvLocation.text = "定位失败，请重新定位"
            } else {
                LocationHelper.start()
                // Read straight after start; with no fix yet it is null, and the failure text
                // shows until the user relocates.
                val location = LocationHelper.lastLocation
                if (location == null) {
                    binding.tvLocation.text = "定位失败，请重新定位"
                    return@requestLocation
                }
                addDisposable {
                    Observable.fromCallable {
                        // Geocoder.getFromLocation blocks, so it runs inside the callable for the
                        // schedulers composed below; no result gives an empty string.
                        Geocoder(this, Locale.CHINA)
                            .getFromLocation(location.latitude, location.longitude, 1)
                            ?.firstOrNull()?.getAddressLine(0) ?: ""
                    }.compose(RxSchedulers.ioMain())
                        .subscribe({
                            // Overwritten even when empty, so a relocate that finds nothing clears
                            // the edited entry's address.
                            address = it
                            binding.tvLocation.text = it.ifEmpty { "定位失败，请重新定位" }
                        }, {
                            Logger.error("AddPageActivity", "locate: $it")
                            binding.tvLocation.text = "定位失败，请重新定位"
                        })
                }
            }
        }
    }

    private fun getContentText(): String {
        return binding.inputDetail.etContent.text.toString().trim()
    }

    private fun getCaseTitle(): String {
        return binding.edCaseTitle.text.toString().trim()
    }

    /**
     * Checks run in order title, text, village, responsibility; only the first failure is
     * reported.
     */
    private fun submit() {
        if (type == 2 && getCaseTitle().isEmpty()) {
            showShortToast("请输入标题")
            return
        } else if (getContentText().isEmpty()) {
            showShortToast("请输入内容")
            return
        } else if (villageCode.isEmpty()) {
            showShortToast(getString(R.string.select_village))
            return
        } else if (responsibilityId.isEmpty()) {
            showShortToast("请选择责任人")
            return
        }
        val map: MutableMap<String, Any> = mutableMapOf()
        // The presenter picks the visit or the case endpoint from this Int.
        map["type"] = type
        map["summary"] = getContentText()
        map["villageCode"] = villageCode
        map["responsibility"] = responsibilityId
        // image urls are stored as one ';'-separated string
        map["imageUrl"] = pictures.joinToString(";")
        // The switch becomes 1 or 0 and goes to caseDisplayStatus for cases and publicStatus
        // otherwise.
        val open = if (binding.openSwitch.isChecked) 1 else 0
        if (type == 2) {
            map["caseTitle"] = getCaseTitle()
            map["caseDisplayStatus"] = open
        } else {
            map["publicStatus"] = open
            // May be empty when locating failed; it is sent as is.
            map["address"] = address
        }
        val data = visitData
        if (data == null) {
            presenter?.saveCase(map)
        } else {
            // Only an edit carries id and goes to updateCase.
            map["id"] = data.id
            presenter?.updateCase(map)
        }
    }

    /**
     * Asks for confirmation only when trimmed text exists; picked pictures alone do not trigger
     * it.
     */
    override fun onBackPressed() {
        if (getContentText().isNotEmpty()) {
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
            // Invisible rather than gone, so hiding the overlay does not shift the layout.
            ViewUtils.visibleOrInvisible(binding.flProgress, false)
        }
    }

    /**
     * Shows the progress overlay, again on the UI thread.
     */
    override fun showUploadProgress() {
        Logger.log("upload", "show pb")
        runOnUiThread {
            ViewUtils.visibleOrInvisible(binding.flProgress, true)
        }
    }

    /**
     * Code 1111 makes the visit tabs reload; 1116 carries the edited entry to the lists and the
     * detail screen.
     */
    override fun onSuccess() {
        val data = visitData
        if (data == null) {
            RxBus.getInstance().post(EventMessage(1111, type))
            showShortToast("发布成功")
        } else {
            // The edited entry is rebuilt from the form, not from a server reply; the names come
            // from the picker text.
            val open = if (binding.openSwitch.isChecked) 1 else 0
            RxBus.getInstance().post(
                EventMessage(
                    1116, data.copy(
                        caseTitle = if (type == 2) getCaseTitle() else data.caseTitle,
                        summary = getContentText(),
                        imageUrl = pictures.joinToString(";"),
                        villageCode = villageCode,
                        villageName = binding.sivVillage.getRightTxt(),
                        responsibility = responsibilityId,
                        responsibilityName = binding.sivResponsibility.getRightTxt(),
                        publicStatus = if (type == 1) open else data.publicStatus,
                        caseDisplayStatus = if (type == 2) open else data.caseDisplayStatus,
                        address = if (type == 1) address else data.address
                    )
                )
            )
            showShortToast("修改成功")
        }
        // Both publish and edit close the form after posting.
        finish()
    }

    override fun showVillages(villages: List<VillageBean.Data>) {
        if (villages.isEmpty()) {
            // An empty result is not cached, so the next tap requests the list again.
            TipDialog.newInstance("暂无服务社区/村", false).show(supportFragmentManager, "noVillage")
        } else {
            villageList = villages
            showVillagePicker()
        }
    }

    override fun showResponsibilities(data: List<ResponsibilityBean.Data>) {
        if (data.isEmpty()) {
            TipDialog.newInstance("暂无责任人", false).show(supportFragmentManager, "noResponsibility")
        } else {
            // Kept until another village is picked.
            responsibilities = data
            showResponsibilityPicker()
        }
    }
}
