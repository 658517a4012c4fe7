package com.meldalia.keqiao.ui

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kqsf.zj.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import app.mvp.BasePresenter
import app.mvp.LazyLoadable
import app.mvp.MvpView

abstract class BaseListActivity<VB : ViewBinding, P : BasePresenter<V>, V : MvpView> : MvpTitleActivity<VB, P, V>(), LazyLoadable {
    protected var page = 1
    protected var emptyText = ""
    /**
     * 填充数据. An empty later page ends load-more and keeps the rows already shown.
     */
    fun <T, K: BaseViewHolder> bindList(pageNo: Int, pageCount: Int, mAdapter: BaseQuickAdapter<T, K>, list: MutableList<T>?) {
        if (list.isNullOrEmpty()) {
            if (pageNo > 1) return mAdapter.setLoadMoreEnd()
            mAdapter.setNewInstance(list)
            mAdapter.setEmptyView(getEmptyLayoutId())
            if (emptyText.isNotEmpty()) {
                mAdapter.emptyLayout?.findViewById<TextView>(R.id.tvEmpty)?.text = emptyText
            }
        } else {
            if (pageNo == 1) {
                mAdapter.setNewInstance(list)
            } else {
                mAdapter.addData(list)
            }
            if (pageNo >=  pageCount) {
                mAdapter.setLoadMoreEnd()
            } else if (pageNo in 2 until pageCount) {
                mAdapter.loadMoreComplete()
            }
            page = pageNo
        }
    }

    open fun getEmptyLayoutId() = R.layout.f_zj_empty_text

    fun finishRefresh(srl: SwipeRefreshLayout, smartRefresh: SmartRefreshLayout) {
        srl.isRefreshing = false
        smartRefresh.finishLoadMore()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }
}
