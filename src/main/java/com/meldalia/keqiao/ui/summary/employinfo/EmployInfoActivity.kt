/*
 * Shows a list of labels from the presenter as checkable rows and returns the ticked ones to the
 * caller. The "ids" extra is parsed into selectedMap, and showLabels uses that map to decide which
 * labels start ticked. The title-bar action groups the ticked labels' servingIds by label id and
 * sends them back as the "ids" result extra. Both a successful load and a presenter error stop the
 * refresh indicators through finishRefresh.
 */
package com.meldalia.keqiao.ui.summary.employinfo

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.bean.Label
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.setEmptyViewExt
import com.meldalia.lawyermanager.utils.setTopDrawable
import employ.EmployInfoPresenter
import employ.EmployInfoView
import app.util.Logger
import app.network.mapToQuery
import app.network.parseRanges
import app.binding.ActivityViewBindingDelegate

class EmployInfoActivity : MvpTitleActivity<LayoutRecyclerCommonBinding,EmployInfoPresenter,EmployInfoView>(),EmployInfoView {

    override val binding by ActivityViewBindingDelegate(LayoutRecyclerCommonBinding::class.java)

    private  lateinit  var mAdapter:EmployInfoAdapter

    private var ids:String = ""

    /**
     * Maps a label id, as a string, to its selected servingIds; showLabels reads it to pre-tick
     * rows.
     */
    private var selectedMap: Map<String,List<String>> = mutableMapOf()

    /**
     * When false, the title bar has no action text, every label is made read-only, and only
     * pre-ticked labels are listed.
     */
    private var canSubmit:Boolean = true

    override fun createPresenter(): EmployInfoPresenter = EmployInfoPresenter()

    override fun LayoutRecyclerCommonBinding.initView() {
        ids = intent.getStringExtra("ids")?:""
        canSubmit = intent.getBooleanExtra("can_submit",true)
        selectedMap = parseRanges(ids)
        setTitleBarWithDefaults(
            title = getString(R.string.annual_summary),
            rightText = (if (canSubmit) "完成" else null) ?: ""
        )
        {
            // Runs on the title-bar action. It joins the servingIds of every ticked label under
            // that label's id, e.g. two ticked labels with id 5 and servingIds "a" and "b" give
            // resultMap["5"] = "a,b".
            val resultMap = mutableMapOf<String,String>()
            mAdapter.data.filter { it.state }.map {
                var joinedIds = resultMap[it.id.toString()]
                // The first entry for an id has no comma in front, so the value never starts with
                // a separator.
                joinedIds = if (joinedIds.isNullOrEmpty()) it.servingIds else joinedIds+","+it.servingIds
                resultMap[it.id.toString()] = joinedIds
                it.servingIds
            }
            Logger.log(resultMap.mapToQuery())
            Intent().apply {
                putExtra("ids",resultMap.mapToQuery())
                this@EmployInfoActivity.setResult(666,this)
            }
            finish()
        }
        // The RecyclerView's parent is passed only so the empty view gets matching layout params;
        // false keeps it unattached until the adapter shows it.
        val employInfoEmptyView = layoutInflater.inflate(R.layout.layout_center_empty_view,rv.parent as ViewGroup, false)
        employInfoEmptyView.findViewById<TextView>(R.id.tvEmpty).let {
            it.text = getString(R.string.employ_info_empty_hint)
            it.setTopDrawable(R.drawable.empty_no_summary_info)
        }
        mAdapter = EmployInfoAdapter()
        mAdapter.setEmptyViewExt(employInfoEmptyView)
        rv.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
        }

        // The srl indicator is reset unless smartRefresh is mid-refresh, so srl's own pull gesture
        // never starts a reload.
        srl.setOnRefreshListener {
                if (smartRefresh.state != RefreshState.Refreshing){
                    srl.isRefreshing = false
                }
        }

        // Only this layout triggers reloads; load more stays off because labels come in one list.
        smartRefresh.setOnRefreshListener {
            presenter?.loadLabels()
        }
            .setEnableLoadMore(false)


        // Initial load; showLabels or onError follows.
        presenter?.loadLabels()
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        finishRefresh()
    }

    /**
     * Clears both refresh layouts, whichever one is active, so neither spinner stays on after a
     * load or an error.
     */
    private fun finishRefresh() {
        binding.srl.isRefreshing = false
        binding.smartRefresh.finishRefresh(0)
        binding.smartRefresh.finishLoadMore()
    }

    override fun showLabels(list: MutableList<Label>?) {
        mAdapter.setNewInstance(
            mutableListOf<Label>().also {
                Logger.logTagged("EmployInfo","success selected $selectedMap ")
                list?.forEach { label ->
                    label.canSubmit = canSubmit
                    // A label is ticked only when its servingIds is among those stored for its id;
                    // a missing id or a null list gives false.
                    label.state = selectedMap[label.id.toString()]?.contains(label.servingIds)?:false
                    Logger.logTagged("EmployInfo","success  ${label.id}  ${label.servingIds}  ${label.hasSummarized}   ${label.state}   ")
                    // With submission allowed every label is kept; otherwise only labels already
                    // ticked are added.
                    if (canSubmit){
                        it.add(label)
                    }else{ //不可提交 只展示该记录 已选出来
                        if (label.state){
                            it.add(label)
                        }
                    }
                }
            }
        )
        finishRefresh()
    }

    companion object

}
