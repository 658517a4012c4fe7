/*
 * Shows a user's points for one month and one area. The area list loads first, the first area is
 * chosen, and that month's records are fetched page by page into a refreshable list. The shared
 * calendar holds the shown month: the date helpers rewrite its day and time to build the query
 * range, and the month arrows shift it before reloading. pageNo is shared by reload, load-more and
 * the result callback. reloadData resets it to 1, while showIntegral replaces or appends rows
 * depending on it and then increments it, so loadMore asks for the next page.
 */
package com.meldalia.keqiao.ui.integral

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityViewBindingDelegate
import constant.C
import app.integral.presenter.IntegralPresenter
import app.integral.view.IntegralView
import app.picker.OptionPicker
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.IntegralBean
import com.meldalia.keqiao.databinding.ActivityIntegralBinding
import com.meldalia.keqiao.databinding.EmptyMsgBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import java.util.Calendar

/**
 * Acts as the presenter's view for the area and points results, and is the one click handler for
 * the area, month-arrow and rule buttons, which onClick tells apart by view id.
 */
class IntegralActivity : MvpTitleActivity<ActivityIntegralBinding, IntegralPresenter, IntegralView>(),
    IntegralView,
    View.OnClickListener {
    override val binding by ActivityViewBindingDelegate(ActivityIntegralBinding::class.java)

    private lateinit var integralAdapter: IntegralAdapter

    /**
     * The month being shown. initView replaces it and changeMonth moves it, while the date helpers
     * overwrite its day and time of day on every query.
     */
    private var calendar = Calendar.getInstance()

    private val areas = mutableListOf<CityBeans.Data>()

    /**
     * Stays empty until showAreas picks an area, and loadMore sends no request while it is empty.
     */
    private var areaId = ""

    /**
     * The page to request next: 1 on reload, then incremented after each page arrives.
     */
    private var pageNo = 1

    @SuppressLint("SetTextI18n")
    override fun ActivityIntegralBinding.initView() {
        binding.apply {
            tvRight1.setOnClickListener(this@IntegralActivity)
            ivPre.setOnClickListener(this@IntegralActivity)
            ivNext.setOnClickListener(this@IntegralActivity)
            tvRule.setOnClickListener(this@IntegralActivity)
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so January (0) shows as 1.
            tvMonth.text = "${calendar.get(Calendar.MONTH) + 1}月 , "
            tvYear.text = "${calendar.get(Calendar.YEAR)}"
            this@IntegralActivity.calendar = calendar

            integralAdapter = IntegralAdapter().apply {
                setOnLoadMoreListener { loadMore() }
                // This is the first use of the lazy empty view, so it is inflated here with srl as
                // its parent.
                setEmptyView(emptyMsgBinding.root)
            }
            rvHis.layoutManager = LinearLayoutManager(this@IntegralActivity)
            rvHis.adapter = integralAdapter
            srl.setOnRefreshListener { refreshList() }
        }

        // Points are only requested once the areas arrive, because showAreas sets areaId and
        // starts the first reload.
        presenter?.loadAreas()
    }

    private val emptyMsgBinding: EmptyMsgBinding by lazy {
        EmptyMsgBinding.inflate(layoutInflater, binding.srl, false).apply {
            this.tvEmpty.apply {
                text = getString(R.string.str_no_integral_bills)
                ViewUtils.setTopDrawable(this, R.drawable.ic_tiger)
            }
        }
    }

    override fun showAreas(data: List<CityBeans.Data>) {
        // The list is appended to, not replaced, and both the picker and selectAreaByName read
        // from it.
        areas.addAll(data)

        binding.tvRight1.run {
            // The area switcher shows only for two or more areas. With a single area it is hidden,
            // but that area is still selected below.
            ViewUtils.setVisible(this, data.isNotEmpty() && data.size != 1)
            if (data.isNullOrEmpty()) {
                return@run
            }
            text = data[0].areaName
            areaId = data[0].areaId
            reloadData()
        }
    }

    private fun refreshList() {
        reloadData()
    }

    private fun loadMore() {
        if (areaId.isNotEmpty()) {
            presenter?.loadIntegralInfo(pageNo, getMonthStartDate(), getMonthEndDate(), areaId)
        }
    }

    private fun reloadData() {
        pageNo = 1
        // Kotlin evaluates arguments left to right, so the start helper runs before the end helper
        // and the calendar is left on the last second of the month.
        presenter?.loadIntegralInfo(pageNo, getMonthStartDate(), getMonthEndDate(), areaId)
    }

    private fun getMonthEndDate(): String {
        calendar.apply {
            // getActualMaximum follows the month and leap year, giving 28 or 29 for February and
            // 31 for March.
            val day = getActualMaximum(Calendar.DATE)
            set(get(Calendar.YEAR), get(Calendar.MONTH), day, 23, 59, 59)
        }

        return C.DATE_TIME_FORMAT.format(calendar.time)
    }

    private fun getMonthStartDate(): String {
        calendar.apply {
            val day = getActualMinimum(Calendar.DATE)
            set(get(Calendar.YEAR), get(Calendar.MONTH), day, 0, 0, 0);
        }

        return C.DATE_TIME_FORMAT.format(calendar.time)
    }

    @SuppressLint("SetTextI18n")
    private fun changeMonth(offset: Int) {
        // Calendar clamps the day. Jan 31 (where getMonthEndDate left it) plus one month becomes
        // Feb 28 or 29, which is still the intended month.
        calendar.add(Calendar.MONTH, offset)
        binding.apply {
            tvMonth.text = "${calendar[Calendar.MONTH] + 1}月 , "
            tvYear.text = "${calendar[Calendar.YEAR]}"
        }
        reloadData()
    }

    @SuppressLint("SetTextI18n")
    override fun showIntegral(data: IntegralBean.Data?) {
        // The spinner is stopped before the null check, so a null response still ends a
        // pull-to-refresh.
        binding.srl.isRefreshing = false

        if (data == null) {
            return
        }

        // Summary fields are filled only from the first page; later pages leave them as they are.
        if (pageNo == 1) {
            if (data.rank != null) {
                binding.tvLevel.text = "${data.integralByYear}"
            } else {
                binding.tvLevel.text = "0"
            }

            binding.tvIntegral.text = "总积分：${data.totalIntegral}"
            binding.tvCurrentMonthScore.text = "当月合计：${data.add}"
            binding.tvRanking.text = "当前段位：${data.integralRankStr}"
        }

        data.page.let { page ->
            if (pageNo == 1) {
                integralAdapter.setNewInstance(page.records.toMutableList())
            } else {
                integralAdapter.addData(page.records)
            }

            // With 3 pages, page 1 leaves the load-more state unchanged, page 2 calls
            // loadMoreComplete and page 3 calls setLoadMoreEnd. With 1 page, loading ends at once.
            if (pageNo >= page.pages) {
                integralAdapter.setLoadMoreEnd()
            } else if (pageNo in 2 until page.pages) {
                integralAdapter.loadMoreComplete()
            }

            // Points at the page loadMore will request next; a reload resets it to 1.
            pageNo++
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivNext -> changeMonth(1)
            R.id.ivPre -> changeMonth(-1)
            R.id.tvRule -> {
                IntegralRuleActivity.start(this, areaId)
            }
            R.id.tvRight1 -> {
                // The picker lists area names in list order, and its callback maps the chosen name
                // back to an area.
                OptionPicker.getInstance().show(
                    this,
                    "",
                    areas.map { it.areaName }.toTypedArray(),
                    binding.tvRight1
                ) { name, index, extra ->
                    selectAreaByName(name   , index , extra)
                }
            }
        }
    }


    /**
     * Also stops the refresh spinner so that a failed request does not leave it spinning.
     */
    override fun onError(err: Throwable) {
        super.onError(err)
        binding.srl.isRefreshing = false
    }

    override fun createPresenter(): IntegralPresenter? = IntegralPresenter()


    private fun selectAreaByName(name: String, index: String, extra: String) {
        // Matches by name, so when names are duplicated the first area wins.
        areas.first { it.areaName == name }.let {
            areaId = it.areaId
            reloadData()
        }
    }

    companion object {
        /**
         * Starts the screen without extras; the area comes from the presenter's area list.
         */
        fun start(context: Context) {
            val intent = Intent(context, IntegralActivity::class.java)
            context.startActivity(intent)
        }
    }
}
