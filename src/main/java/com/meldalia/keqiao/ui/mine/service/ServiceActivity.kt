/*
 * Shows the user's services as a paged list with pull-to-refresh, load-more and a delete action on
 * each row. Refreshes and reload events go through loadData, which resets page to 1 and asks
 * ServicePresenter for services. Results come back through onServicesLoaded or onError, and both
 * of them pass the two refresh layouts to finishRefresh. A delete is confirmed in a dialog, sent
 * to the presenter by id, and mirrored locally in onServiceDeleted. An RxBus EventMessage with
 * code 1117, posted by AddServiceActivity after a successful upload, triggers a reload.
 */
package com.meldalia.keqiao.ui.mine.service

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import me.leon.rxbus.RxBus
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.bean.ServiceBean
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.BaseListActivity
import com.meldalia.keqiao.ui.mine.service.add.AddServiceActivity
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import com.meldalia.lawyermanager.utils.showShortToast
import dialog.AbsDialog
import dialog.TipDialog
import videochat.EventMessage
import app.service.ServicePresenter
import app.service.ServiceView
import app.util.RxSchedulers
import app.binding.ActivityViewBindingDelegate

class ServiceActivity : BaseListActivity<LayoutRecyclerCommonBinding, ServicePresenter, ServiceView>(), ServiceView {

    override val binding: LayoutRecyclerCommonBinding by ActivityViewBindingDelegate(LayoutRecyclerCommonBinding::class.java)
    /**
     * Assigned in initView, so every callback that touches it relies on initView having run first.
     */
    lateinit var serviceAdapter: ServiceAdapter


    override fun createPresenter(): ServicePresenter = ServicePresenter()

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, ServiceActivity::class.java))
        }
    }

    /**
     * Finishes both refresh indicators before binding, then passes the response's currentPage and
     * totalPages to bindList along with a copy of its data, or null when the response has no data.
     */
    override fun onServicesLoaded(bean: ServiceBean?) {
        finishRefresh(binding.srl, binding.smartRefresh)
        bean!!.let {
            Log.w("showServiceList", "${it.currentPage} ${it.totalPages} $page")

            bindList(it.currentPage, it.totalPages, serviceAdapter, it.data?.toMutableList())
        }
    }

    /**
     * Removes only the first row whose id matches and redraws the whole list; the toast is shown
     * even when no row matched.
     */
    override fun onServiceDeleted(id: String) {
        serviceAdapter.data.find { it.id == id }?.let {
            serviceAdapter.data.remove(it)
            serviceAdapter.notifyDataSetChanged()
        }
        showShortToast("删除成功")
    }

    /**
     * Always restarts from page 1, whatever page the list had reached.
     */
    override fun loadData() {
        page = 1
        presenter?.loadServices(page)
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        finishRefresh(binding.srl, binding.smartRefresh)
    }

    override fun LayoutRecyclerCommonBinding.initView() {
        setTitleBarWithDefaults("E服务")
        toolbarBinding.titleLayout.setRight1Click {
            AddServiceActivity.start(this@ServiceActivity)
        }
        toolbarBinding.titleLayout.apply {
            rightIV1.setImageResource(R.mipmap.icon_add)
            rightTV1.text = getString(R.string.serviceDetail)
        }
        serviceAdapter = ServiceAdapter().apply {
            this@ServiceActivity.emptyText = getString(R.string.no_content)
            // Asks for the page after the current one; load-more is switched off on smartRefresh
            // below, so paging runs only through this adapter module.
            setOnLoadMoreListener { presenter?.loadServices(page + 1) }

            setOnItemChildClickListener { _, v, position ->
                if (v.id == R.id.tvDelete) {
                    TipDialog.newInstance("确定删除吗？").apply {
                        setConfirmListener(object : AbsDialog.ConfirmListener {
                            override fun cancel() {}
                            override fun confirm() {
                                // Uses the position captured when the row was tapped; a row with a
                                // null id is sent as an empty string.
                                presenter?.deleteService(serviceAdapter.data[position].id ?: "")
                            }
                        })
                    }.show(supportFragmentManager, "delete")
                }
            }
        }

        rv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = serviceAdapter
        }
        // srl only shows a spinner: a swipe on it is cancelled at once unless smartRefresh is in
        // its Refreshing state, so only smartRefresh actually loads data.
        srl.setOnRefreshListener {
            if (binding.smartRefresh.state != RefreshState.Refreshing)
                binding.srl.isRefreshing = false
        }
        smartRefresh.setOnRefreshListener {
            loadData()
        }.setEnableLoadMore(false)
        addDisposable {
            RxBus.getInstance().toObservable(EventMessage::class.java)
                .compose(RxSchedulers.applySchedulers())
                .subscribe {
                    // 1117 is posted after a new service has been published
                    if (it.code == 1117) {
                        loadData()
                    }
                }
        }
        binding.srl.isRefreshing = true
    }
}
