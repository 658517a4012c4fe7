/*
 * Shows one reservation's details and lets the user accept it, refuse or cancel it, call the
 * client, or open the reason screen. Changes go through ReservationPresenter, and results come
 * back through the ReservationView callbacks. initView reads the item passed by start and either
 * renders it or asks the presenter for the full detail by id. showReservation stores the shown
 * item in reservation, and onClick later reads its id, status and phone number from there.
 * onUpdateSaved and onRefuseSaved close the screen once the presenter reports success.
 */
package com.meldalia.keqiao.ui.msg.reservation.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ActivityViewBindingDelegate
import app.ui.loadImage
import com.kqsf.zj.R
import com.meldalia.keqiao.common.ImageAdapter
import com.meldalia.keqiao.databinding.ActivityReservationServiceBinding
import com.meldalia.keqiao.ui.msg.reservation.reason.ReservationReasonActivity
import com.meldalia.lawyermanager.bean.ReservationItem
import com.meldalia.lawyermanager.bean.reservationState
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.DateUtils
import com.meldalia.lawyermanager.utils.formatDate
import com.meldalia.lawyermanager.utils.visibleOrInvisible
import com.meldalia.lawyermanager.utils.showShortToast
import app.util.Logger
import dialog.AbsDialog
import dialog.InputDialog
import me.leon.rxresult.RxResult
import reservation.ReservationPresenter
import reservation.ReservationView

class ReservationServiceActivity :
    MvpTitleActivity<ActivityReservationServiceBinding, ReservationPresenter, ReservationView>(),
    ReservationView {

    lateinit var mAdapter: ImageAdapter

    private var imageUrlArray = mutableListOf<String>()

    override val binding by ActivityViewBindingDelegate(ActivityReservationServiceBinding::class.java)

    companion object Launcher {
        // The item goes in under the "item" key and is read back in initView with
        // getSerializableExtra. FLAG_ACTIVITY_NEW_TASK lets the screen be started from a
        // non-Activity context.
        fun start(ctx: Context, item: ReservationItem?) {
            with(Intent(ctx, ReservationServiceActivity::class.java)) {
                putExtra("item", item)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(this)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun ActivityReservationServiceBinding.initView() {
        setTitleBarWithDefaults("预约服务")
        btnModify.setOnClickListener { onClick(it) }
        btnRefuse.setOnClickListener { onClick(it) }
        btnAccept.setOnClickListener { onClick(it) }
        tvDial.setOnClickListener { onClick(it) }

        mAdapter = ImageAdapter()
        with(rv) {
            layoutManager = GridLayoutManager(this@ReservationServiceActivity, 3)
            adapter = mAdapter
        }

        // A missing extra, or one that is not a ReservationItem, gives null, and then nothing is
        // loaded or shown.
        val item = intent.getSerializableExtra("item") as? ReservationItem
        reservation = item
        item?.let {
            // An item without appointmentAddress is fetched again by id instead of being rendered
            // as it is.
            if(item.appointmentAddress==null){
                presenter?.loadDetail(item.id)
            }else{
                Log.d("Reservation111", item.toString())
                showReservation(item)
            }
        }



    }

    var reservation: ReservationItem? = null
        private set

    override fun showReservation(m: ReservationItem?) {
        m ?: return
        reservation = m

        // fileUrl holds image URLs separated by semicolons, so "a.jpg;b.jpg" shows two images in
        // the three-column grid. A null or empty value clears the grid.
        imageUrlArray = if (m.fileUrl.isNullOrEmpty()) mutableListOf() else
            m.fileUrl.split(";").toMutableList()

        binding.ivAvatar.loadImage(this, m.userHeadPortrait)
        mAdapter.setNewInstance(imageUrlArray)

        binding.tvName.text = m.realName
        binding.tvLocation.text = m.getLocation()
        binding.tvContent.text = m.appointmentContent
        binding.tvState.text = m.appointmentStatus?.reservationState()

        binding.tvReservationTime.text = m.appointmentTime
        binding.tvUpdateTime.text = m.createTime?.formatDate()
        binding.tvReservationLocation.text = getString(R.string.shop, m.appointmentAddress)

        // Refuse and accept are offered only while the status is "0".
        binding.btnRefuse.visibleOrInvisible(m.appointmentStatus == "0")
        binding.btnAccept.visibleOrInvisible(m.appointmentStatus == "0")

        // btnModify, below, shows only for status "1" when more than 1000*60*60*2 = 7,200,000 ms
        // (two hours) remain before appointmentTime.
        Logger.log(DateUtils.getMillisUntil(m.appointmentTime).toString())

        //退约
        binding.btnModify.visibleOrInvisible(
            m.appointmentStatus == "1" &&
                    DateUtils.getMillisUntil(m.appointmentTime) > 1000 * 60 * 60 * 2
        )

        //拨打电话
        binding.tvDial.visibleOrInvisible(m.appointmentStatus in listOf("0", "1", "2"))
        // With status "2" the view is labelled with the type string, and a click opens the reason
        // screen instead of dialing.
        binding.tvDial.text = if (m.appointmentStatus == "2") getString(R.string.type) else {
            getString(R.string.dial)
        }
        // The view is not clickable only when the status is "2" and meetingState is "0".
        binding.tvDial.isClickable = m.appointmentStatus != "2" || m.meetingState != "0"

        // Statuses outside "0"/"1"/"2" stay hidden. For those three, meetingState "0" also hides
        // the view.
        if (binding.tvDial.visibility == View.VISIBLE) {
            binding.tvDial.visibleOrInvisible(m.meetingState != "0")
        }
    }

    override fun onUpdateSaved() {
        showShortToast("修改成功")
        finish()
    }

    private fun onClick(view: View?) {
        when (view?.id) {
            // Refusing and modifying share one dialog, and both send refuseReservation with the
            // typed reason.
            R.id.btnRefuse, R.id.btnModify -> {
                showRejectDialog()
            }
            R.id.btnAccept -> {
                // If reservation is null, id 0 is sent. Setting appointmentStatus to "1" accepts
                // the reservation, and onUpdateSaved then closes the screen.
                presenter?.updateReservation(reservation?.id ?: 0, mutableMapOf("appointmentStatus" to "1"))
            }
            R.id.tvDial -> {
                if (reservation?.appointmentStatus == "2") {
                    startReasonActivity("${reservation?.id}")
                } else {
                    // Dialing happens only when a phone number is present.
                    reservation?.cellphoneNumber?.let { startActivity(me.leon.devsuit.android.IntentUtils.getDialIntent(it)) }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun startReasonActivity(id: String) {
        // RxResult delivers the reason screen's result. Results without data are dropped, and a
        // true "result" extra hides the dial view.
        RxResult.of(this).start(Intent(this, ReservationReasonActivity::class.java).apply {
            putExtra("id", id)
        })
            .filter { it.data != null }
            .subscribe({
                val result = it.data.getBooleanExtra("result", false)
                Log.d("6666 non", "$result")
                binding.tvDial.visibleOrInvisible(!result)
            }, Throwable::printStackTrace)
    }


    private fun showRejectDialog() {
        // Confirm sends the entered text as the refusal reason for the current id, or 0, while
        // cancel does nothing.
        val dialog = InputDialog.newInstance("拒绝理由")
        dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
            override fun confirm() {
                presenter?.refuseReservation(reservation?.id ?: 0, dialog.inputText)
            }

            override fun cancel() {
            }
        })
        dialog.show(supportFragmentManager, "InputDialog")
    }

    /**
     * The screen closes after the presenter reports the refusal saved.
     */
    override fun onRefuseSaved() {
        finish()
    }

    override fun createPresenter(): ReservationPresenter {
        return ReservationPresenter()
    }
}
