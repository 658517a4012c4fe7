/*
 * Lets the current user edit two on/off switches (video consult and reservation) and two time
 * ranges, each with a start and an end. initView fills the views from the stored user. Each time
 * picker checks its pick against the other end before accepting it. saveSettings sends only the
 * changed fields, plus id, through the presenter. onUpdateSuccess then copies every value into
 * App.user, saves it and closes the screen. Back press warns first when hasChanges finds unsaved
 * edits, and each resume asks again to be exempt from battery optimization.
 */
package com.meldalia.keqiao.ui.settings

import android.content.Context
import android.content.Intent
import android.view.View
import app.autostart.OsHelper
import app.binding.ActivityViewBindingDelegate
import dialog.AbsDialog
import dialog.TipDialog
import app.lawyer.LawyerUpdatePresenter
import app.lawyer.LawyerUpdateView
import app.util.Logger
import app.picker.OptionPicker
import app.picker.TimeValues
import com.kqsf.zj.R
import com.meldalia.keqiao.App
import com.meldalia.keqiao.databinding.ActivitySettingsBinding
import com.meldalia.lawyermanager.bean.save
import com.meldalia.lawyermanager.bean.user
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.showShortToast

class SettingsActivity : MvpTitleActivity<ActivitySettingsBinding, LawyerUpdatePresenter, LawyerUpdateView>(),
    LawyerUpdateView {
    override val binding: ActivitySettingsBinding by ActivityViewBindingDelegate(ActivitySettingsBinding::class.java)

    override fun createPresenter(): LawyerUpdatePresenter = LawyerUpdatePresenter()

    /**
     * isInvalidRange orders times by their position in these lists rather than by comparing
     * strings.
     */
    private val hours: List<String> = TimeValues.hours()
    private val minutes: List<String> = TimeValues.minutes()

    override fun ActivitySettingsBinding.initView() {
        // The right-hand title button is the only path that saves.
        setTitleBarWithDefaults(title = "设置", rightText = "保存") {
            saveSettings()
        }

        // Changes the switch text style to match its state on every toggle.
        sw1.setOnCheckedChangeListener { _, isChecked ->
            sw1.setSwitchTextAppearance(
                this@SettingsActivity,
                if (isChecked) R.style.switchTextOn else R.style.switchTextOff
            )
        }

        swReservation.setOnCheckedChangeListener { _, isChecked ->
            swReservation.setSwitchTextAppearance(
                this@SettingsActivity,
                if (isChecked) R.style.switchTextOn else R.style.switchTextOff
            )
        }

        // Every clickable row goes through onClick, which dispatches on the view id.
        tvVideoStartTime.setOnClickListener(this@SettingsActivity::onClick)
        tvVideoEndTime.setOnClickListener(this@SettingsActivity::onClick)
        tvReservationStartTime.setOnClickListener(this@SettingsActivity::onClick)
        tvReservationEndTime.setOnClickListener(this@SettingsActivity::onClick)
        sivAutoStart.setOnClickListener(this@SettingsActivity::onClick)
        sivLimitless.setOnClickListener(this@SettingsActivity::onClick)
        sivNotification.setOnClickListener(this@SettingsActivity::onClick)
        sivPermission.setOnClickListener(this@SettingsActivity::onClick)

        // If there is no user, the views keep their layout defaults. Index 0 of each time pair is
        // the start and index 1 is the end.
        user()?.run {
            Logger.d("before save ${user()}")

            sw1.isChecked = getVideoChatState()
            swReservation.isChecked = getReservationState()
            tvReservationStartTime.text = getReservationTime()[0]
            tvReservationEndTime.text = getReservationTime()[1]
            tvVideoStartTime.text = getVideoChatTime()[0]
            tvVideoEndTime.text = getVideoChatTime()[1]
        }

        // Long press shows a fixed text as a toast.
        tvSettings.setOnLongClickListener {
            showShortToast("2022-08-15 17:10:43")
            true
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.siv_notification -> {
                OsHelper.openNotificationSettings(this)
            }
            R.id.siv_auto_start -> {
                OsHelper.openAutoStart()
            }
            R.id.siv_limitless -> {
                // openPowerSettings returns false when it cannot open a settings screen; the toast
                // then points the user elsewhere.
                if (!OsHelper.openPowerSettings()) {
                    showShortToast("该设备无法设置,请到其他权限设置")
                }
            }
            R.id.siv_permission -> {
                OsHelper.openAppDetails()
            }
            R.id.tvVideoStartTime -> {
                // Each picker opens on the time currently shown. Its callback decides whether the
                // new value is accepted.
                OptionPicker.getInstance()
                    .show(
                        this,
                        binding.tvVideoStartTime.text.toString(),
                        this::onVideoStartPicked
                    )
            }
            R.id.tvVideoEndTime -> {
                OptionPicker.getInstance()
                    .show(
                        this,
                        binding.tvVideoEndTime.text.toString(),
                        this::onVideoEndTimePicked
                    )
            }
            R.id.tvReservationStartTime -> {
                OptionPicker.getInstance()
                    .show(
                        this,
                        binding.tvReservationStartTime.text.toString(),
                        this::onReservationStartPicked
                    )
            }
            R.id.tvReservationEndTime -> {
                OptionPicker.getInstance()
                    .show(
                        this,
                        binding.tvReservationEndTime.text.toString(),
                        this::onReservationEndPicked
                    )
            }
        }
    }

    /**
     * id is always in the map, so a map larger than one entry means something changed. Switches
     * are sent as 1 for on and 2 for off. For example, if only the reservation end moves from
     * 18:00 to 17:30, the map is id plus reservationTimeConfigeration "09:00-17:30". A change to
     * either end of a range sends both ends as "start-end".
     */
    private fun saveSettings() {
        val data = App.user ?: return
        val updateMap = mutableMapOf<String, Any>()

        updateMap["id"] = data.id

        with(binding) {
            if (data.getVideoChatState() != sw1.isChecked) {
                updateMap["videoConsultSwitch"] = if (sw1.isChecked) 1 else 2//开关状态
            }
            if (data.getReservationState() != swReservation.isChecked) {
                updateMap["reservationSwitch"] = if (swReservation.isChecked) 1 else 2//开关状态
            }

            if (tvReservationStartTime.text != data.getReservationTime()[0] ||
                tvReservationEndTime.text != data.getReservationTime()[1]
            ) {
                updateMap["reservationTimeConfigeration"] =
                    tvReservationStartTime.text.toString() + "-" + tvReservationEndTime.text.toString()//预约时间段
            }

            if (tvVideoStartTime.text != data.getVideoChatTime()[0] || tvVideoEndTime.text != data.getVideoChatTime()[1]) {
                updateMap["consultTimeConfigeration"] =
                    tvVideoStartTime.text.toString() + "-" + tvVideoEndTime.text.toString()//视频咨询时间段
            }
        }

        // Size 1 means only id is present, so nothing is sent.
        if (updateMap.size > 1) {
            presenter?.updateLawyer(updateMap)
        } else {
            showShortToast("您未修改任何设置")
        }
    }

    /**
     * Uses the same comparisons as saveSettings, but only answers whether any field differs from
     * the stored user.
     */
    private fun hasChanges(): Boolean {
        val data = App.user ?: return false
        with(binding) {
            if (data.getVideoChatState() != sw1.isChecked ||
                data.getReservationState() != swReservation.isChecked ||
                tvReservationStartTime.text != data.getReservationTime()[0] ||
                tvReservationEndTime.text != data.getReservationTime()[1] ||
                tvVideoStartTime.text != data.getVideoChatTime()[0] ||
                tvVideoEndTime.text != data.getVideoChatTime()[1]
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Writes all four values, changed or not, in the same 1/2 and "start-end" forms used by the
     * request, so the saved user matches the screen.
     */
    override fun onUpdateSuccess() {
        App.user?.also {
            with(binding) {
                it.videoConsultSwitch = if (sw1.isChecked) 1 else 2//开关状态
                it.reservationSwitch = if (swReservation.isChecked) 1 else 2//开关状态

                it.reservationTimeConfiguration =
                    tvReservationStartTime.text.toString() + "-" + tvReservationEndTime.text.toString()//预约时间段

                it.consultTimeConfiguration =
                    tvVideoStartTime.text.toString() + "-" + tvVideoEndTime.text.toString()//视频咨询时间段
            }

            it.save()

            Logger.d("after save ${user()}")
        }

        finish()
    }

    /**
     * A rejected pick leaves the shown time unchanged and only shows the rule toast. The other
     * three pickers follow the same pattern.
     */
    private fun onVideoStartPicked(hour: String, minute: String, index: String) {
        val startTime = "$hour:$minute"
        val endTime = binding.tvVideoEndTime.text.toString()
        if (isInvalidRange(startTime, endTime)) {
            showShortToast(getString(R.string.open_time_rule))
            return
        }

        binding.tvVideoStartTime.text = startTime
    }

    private fun onVideoEndTimePicked(hour: String, minute: String, index: String) {
        val endTime = "$hour:$minute"
        val startTime: String = binding.tvVideoStartTime.text.toString()
        if (isInvalidRange(startTime, endTime)) {
            showShortToast(getString(R.string.open_time_rule))
            return
        }

        binding.tvVideoEndTime.text = endTime
    }

    private fun onReservationStartPicked(hour: String, minute: String, index: String) {
        val startTime = "$hour:$minute"
        val endTime = binding.tvReservationEndTime.text.toString()
        if (isInvalidRange(startTime, endTime)) {
            showShortToast(getString(R.string.open_time_rule))
            return
        }

        binding.tvReservationStartTime.text = startTime
    }

    private fun onReservationEndPicked(hour: String, minute: String, index: String) {
        val endTime = "$hour:$minute"
        val startTime = binding.tvReservationStartTime.text.toString()
        if (isInvalidRange(startTime, endTime)) {
            showShortToast(getString(R.string.open_time_rule))
            return
        }

        binding.tvReservationEndTime.text = endTime
    }

    /**
     * Both strings must contain ":", or indexing the split parts fails. A range is invalid only
     * when the start is later than the end, so equal times are allowed. For example, start 10:30
     * against end 10:15 has the same hour, and the start minute's index is larger, so it is
     * rejected. A part not found in the lists gets index -1 and sorts before every listed value.
     */
    private fun isInvalidRange(startTime: String, endTime: String): Boolean {
        val startSplit = startTime.split(":")
        val endSplit = endTime.split(":")
        val stH = hours.indexOf(startSplit[0])
        val edH = hours.indexOf(endSplit[0])
        val stM = minutes.indexOf(startSplit[1])
        val edM = minutes.indexOf(endSplit[1])

        return (stH > edH || stH == edH && stM > edM)
    }

    /**
     * cancel does nothing, so the dialog closes and the screen stays open with its edits.
     */
    override fun onBackPressed() {
        if (hasChanges()) {
            TipDialog.newInstance("退出将不会保存您的修改，确定退出吗？").apply {
                setConfirmListener(object : AbsDialog.ConfirmListener {
                    override fun confirm() {
                        this@SettingsActivity.finish()
                    }

                    override fun cancel() {
                    }
                })
            }
                .show(supportFragmentManager, "settings")
        } else {
            finish()
        }
    }

    companion object Launcher {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
         */
        fun launch(ctx: Context) {
            with(Intent(ctx, SettingsActivity::class.java)) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(this)
            }
        }
    }

    /**
     * This runs on every resume, so returning without granting the exemption asks again.
     */
    override fun onResume() {
        super.onResume()
        with(OsHelper) {
            if (!isIgnoringBatteryOptimizations()) {
                requestIgnoreBatteryOptimization()
            }
        }
    }
}
