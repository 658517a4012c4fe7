/*
 * Shows one judicial office: a horizontal list of its legal advisers with a count, plus an
 * embedded visit-list fragment. Callers open it through start, which stores the office under the
 * "data" extra. initView reads that office back and asks the presenter for the office's advisers
 * by department id. The presenter answers through showAdviser, which fills the adapter and the
 * count text. Tapping an adviser opens LegalAdviserActivity for that entry.
 */
package com.meldalia.keqiao.ui.statistics.office

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.kqsf.zj.R
import com.meldalia.keqiao.bean.JudicatureOffice
import com.meldalia.keqiao.bean.LegalAdviser
import com.meldalia.keqiao.databinding.ActivityJudicatureOfficeBinding
import com.meldalia.keqiao.ui.statistics.adviser.LegalAdviserActivity
import com.meldalia.lawyermanager.bean.user
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import app.binding.ActivityViewBindingDelegate
import adviser.LegalAdviserPresenter
import adviser.LegalAdviserView
import visitlist.VisitListFragment

/**
 * description: 司法所页面
 */
class JudicatureOfficeActivity :
    MvpTitleActivity<ActivityJudicatureOfficeBinding, LegalAdviserPresenter, LegalAdviserView>(),
    LegalAdviserView {

    override val binding: ActivityJudicatureOfficeBinding by ActivityViewBindingDelegate(ActivityJudicatureOfficeBinding::class.java)

    private lateinit var mLegalAdviserAdapter: LegalAdviserAdapter

    companion object Launcher {

        /**
         * The extra key "data" must match the one initView reads with getSerializableExtra;
         * otherwise the cast there fails.
         */
        fun start(ctx: Context, data: JudicatureOffice.Data) {
            val intent = Intent(ctx, JudicatureOfficeActivity::class.java)
            intent.putExtra("data", data)
            ctx.startActivity(intent)
        }
    }

    private var officeData: JudicatureOffice.Data? = null

    override fun ActivityJudicatureOfficeBinding.initView() {
        val title = getString(R.string.judicature_office)
        setTitleBarWithDefaults(title)

        // The click handler reads the adapter's own data list at the tapped position, so it
        // follows whatever showAdviser last set.
        mLegalAdviserAdapter = LegalAdviserAdapter().apply {
            setOnItemClickListener { _, _, position ->
                LegalAdviserActivity.start(this@JudicatureOfficeActivity, data[position])
            }
        }
        // Stored in a nullable field so the presenter call below runs only when an office is
        // present.
        officeData = intent.getSerializableExtra("data") as JudicatureOffice.Data
        rvAdviser.layoutManager = LinearLayoutManager(this@JudicatureOfficeActivity, LinearLayoutManager.HORIZONTAL, false)
        rvAdviser.adapter = mLegalAdviserAdapter

        officeData?.let {
            // The result arrives asynchronously through showAdviser, not as a return value.
            presenter?.loadAdvisersByDept(it.id)
        }

        supportFragmentManager.beginTransaction().apply {
            // The fragment is keyed by both the logged-in user's id and this office's id.
            add(R.id.fragmentContainer, VisitListFragment.newInstance(user()?.id!!, officeData!!.id))
            commit()
        }
    }

    override fun createPresenter(): LegalAdviserPresenter {
        return LegalAdviserPresenter()
    }

    override fun showAdviser(adviser: LegalAdviser?) {
        adviser?.let {
            // setNewInstance replaces the whole list. A null adviser result leaves the previous
            // list and count as they were.
            mLegalAdviserAdapter.setNewInstance(it.data.toMutableList())
            binding.tvAdviserCount.text = getString(R.string.online_adviser_count, it.totalCount)
        }
    }
}
