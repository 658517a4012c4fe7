/*
 * Lists the work records of one village and task, page by page, and lets the user delete one after
 * confirming. WorkRecordPresenter does the fetching and deleting, and reports back through
 * onRecordLoaded, onError and onRecordDeleted. Two refresh layouts, srl and smartRefresh, show
 * progress, and finishRefresh clears both when a result or an error arrives. The list also reloads
 * from page 1 when event code 1117 arrives on the bus, and it posts 1118 after a delete. The
 * villageCode and taskId extras must be set before any load, or the !! checks throw.
 */
package com.meldalia.keqiao.ui.work

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import me.leon.rxbus.RxBus as EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.bean.ServiceBean
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.BaseListActivity
import com.meldalia.keqiao.ui.mine.service.ServiceAdapter
import com.meldalia.keqiao.ui.mine.service.add.AddServiceActivity
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import com.meldalia.lawyermanager.utils.showShortToast
import app.util.RxSchedulers
import app.binding.ActivityViewBindingDelegate
import dialog.ConfirmDialog
import dialog.AbsDialog
import videochat.EventMessage
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.workrecord.WorkRecordPresenter
import app.workrecord.WorkRecordView

class WorkRecordListActivity :
    BaseListActivity<LayoutRecyclerCommonBinding, WorkRecordPresenter, WorkRecordView>(),
    WorkRecordView {
    companion object {
        /**
         * Both extras are required, because every load asserts them non-null. No
         * FLAG_ACTIVITY_NEW_TASK is added, so ctx should be an Activity.
         */
        fun start(ctx: Context, villageCode: String, taskId: String) {
            ctx.startActivity(
                Intent(
                    ctx,
                    WorkRecordListActivity::class.java
                ).apply {
                    putExtra("villageCode", villageCode)
                    putExtra("taskId", taskId)
                })
        }
    }

    override val binding by ActivityViewBindingDelegate(LayoutRecyclerCommonBinding::class.java)

    /**
     * Each extra is read from the intent once, on first use, and then kept.
     */
    private val villageCodeLazy = lazy { intent.getStringExtra("villageCode") }
    private val taskIdLazy = lazy { intent.getStringExtra("taskId") }
    private val villageCode get() = villageCodeLazy.value
    private val taskId get() = taskIdLazy.value

    lateinit var serviceAdapter: ServiceAdapter
    override fun createPresenter(): WorkRecordPresenter = WorkRecordPresenter()

    override fun LayoutRecyclerCommonBinding.initView() {
        // This screen does not wait for a result from the add screen. New records show up after a
        // pull-to-refresh or a 1117 event.
        toolbarBinding.titleLayout.setRight1Click { AddServiceActivity.start(this@WorkRecordListActivity) }
        serviceAdapter = ServiceAdapter().apply {
            emptyText = getString(R.string.no_content)
            // Paging is driven by the adapter's load-more callback, because smartRefresh has its
            // own load-more turned off below.
            setOnLoadMoreListener { loadNextPage() }
            setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
        }
        rv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = serviceAdapter
        }
        // A pull on srl fetches nothing. It only clears its spinner, and only while smartRefresh
        // is not already refreshing.
        srl.setOnRefreshListener {
            stopRefreshIfIdle()
        }
        srl.setBackgroundResource(R.color.white)
        // Only a pull on smartRefresh reloads the list from page 1.
        smartRefresh
            .setOnRefreshListener(::onSmartRefresh)
            .setEnableLoadMore(false)
        // Shows the loading spinner at once. The first fetch is left to the base class or the
        // refresh listener, and the spinner is cleared in onRecordLoaded or onError.
        binding.srl.isRefreshing = true
        addDisposable {
            EventBus
                .getDefault()
                .toObservable(EventMessage::class.java)
                .compose(RxSchedulers.ioToMain())
                .subscribe {
                    when (it.code) {
                        // Every other code is ignored here, including the 1118 this screen posts
                        // after a delete.
                        1117 -> loadData()
                    }
                }
        }
    }

    /**
     * SmartRefresh 未在刷新时停止下拉刷新
     */
    private fun stopRefreshIfIdle() {
        val state = binding.smartRefresh.state
        if (state != RefreshState.Refreshing) {
            binding.srl.isRefreshing = false
        }
    }

    override fun onRecordLoaded(data: ServiceBean) {
        finishRefresh(
            binding.srl,
            binding.smartRefresh
        )
        Log.w("onFetchSuccess","${data.currentPage} ${data.totalPages} ${page}")
        // The server's currentPage and totalPages go to the base class's bindList with the
        // adapter. A null data list is passed on as null.
        bindList(data.currentPage, data.totalPages, serviceAdapter, data.data?.toMutableList())

    }


    private fun onSmartRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun loadData() {
        // Resets to the first page before the fetch, so a reload replaces whatever paging state
        // came before.
        page = 1
        presenter?.loadRecords(page, villageCode!!, taskId!!)
    }

    /**
     * Both spinners are cleared after the base error handling, so a failed fetch does not leave
     * the list looking busy.
     */
    override fun onError(err: Throwable) {
        super.onError(err)
        finishRefresh(
            binding.srl,
            binding.smartRefresh
        )
    }

    private fun loadNextPage() {
        // page itself is not advanced here, so two quick load-more calls ask for the same page.
        presenter?.loadRecords(page + 1, villageCode!!, taskId!!)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tvDelete -> {
                // The record is taken when delete is tapped, so a reload while the dialog is open
                // cannot change which one goes. A null id is sent as an empty string.
                val id = serviceAdapter.data[position].id.orEmpty()
                ConfirmDialog
                    .newInstance("确定删除吗？")
                    .apply {
                        setConfirmListener(object : AbsDialog.ConfirmListener {
                            override fun confirm() {
                                // Only a confirm deletes, using the id captured at the tap. Cancel
                                // does nothing.
                                presenter?.deleteRecord(id)
                            }

                            override fun cancel() {
                            }
                        })
                    }.show(supportFragmentManager, "delete")
            }
        }
    }

    /**
     * After a delete the list reloads from page 1, and code 1118 is broadcast for other listeners
     * on the bus.
     */
    override fun onRecordDeleted(id: String) {
        loadData()
        EventBus.getDefault().post(EventMessage(1118, "delete task-list"))
        showShortToast("删除成功")
    }
}
