/*
 * Extensions on BaseQuickAdapter that forward load-more and up-fetch settings to the adapter's
 * loadMoreModule and upFetchModule. They add no state of their own, so they behave exactly as the
 * module calls they wrap.
 */
package com.meldalia.lawyermanager.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.loadMoreComplete() {
    this.loadMoreModule.loadMoreComplete()
}

/**
 * isEnd defaults to false and is passed straight to loadMoreEnd.
 */
fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setLoadMoreEnd(isEnd: Boolean = false) {
    this.loadMoreModule.loadMoreEnd(isEnd)
}

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setEmptyViewExt(view: View?) {
    // A null view throws NullPointerException here, not inside the adapter.
    this.setEmptyView(view!!)
}

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setLoadMoreEnabled(set: Boolean) {
    this.loadMoreModule.isEnableLoadMore = set
}

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setOnLoadMoreListener(listener: OnLoadMoreListener?) {
    this.loadMoreModule.setOnLoadMoreListener(listener)
}

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setUpFetchEnabled(set: Boolean) {
    this.upFetchModule.isUpFetchEnable = set
}

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setOnUpFetchListener(listener: OnUpFetchListener?) {
    this.upFetchModule.setOnUpFetchListener(listener)
}

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setUpFetching(set: Boolean) {
    // Sets the in-progress flag of the up-fetch module.
    this.upFetchModule.isUpFetching = set
}
