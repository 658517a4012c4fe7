/*
 * Shows one visit record or classic case, chosen by the relatedId and pageType extras, with its
 * image grid and a paged comment list, and lets the user like, comment on, edit or delete it.
 * Presenter callbacks drive the screen: showVisitData binds the header views, showComments fills
 * the comment adapter page by page, and the like, comment and delete callbacks update local counts
 * or close the page. The page counter is shared by reloadComments, the load-more listener and
 * showComments, which advances it after each response. Changes are posted on RxBus as code 1114
 * (counts changed) and 1115 (deleted), and an incoming 1116 event triggers a fresh detail request.
 */
package com.meldalia.keqiao.ui.visit.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.Logger
import app.util.RxSchedulers
import com.kqsf.zj.R
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.bean.CommentBean
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.common.ImageAdapter
import com.meldalia.keqiao.databinding.EmptyViewBinding
import com.meldalia.keqiao.databinding.IncludeRefreshBinding
import com.meldalia.keqiao.databinding.RecyclerViewBinding
import com.meldalia.keqiao.databinding.VisitDetailBinding
import com.meldalia.keqiao.ui.visit.addpage.AddPageActivity
import com.meldalia.lawyermanager.bean.user
import com.meldalia.lawyermanager.frame.mvp.MvpActivity
import com.meldalia.lawyermanager.utils.ViewUtils
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import com.meldalia.lawyermanager.utils.showShortToast
import dialog.AbsDialog
import dialog.ConfirmDialog
import io.reactivex.functions.Consumer
import me.leon.devsuit.android.DensityUtils
import me.leon.devsuit.android.KeyboardUtils
import me.leon.rxbus.RxBus
import app.binding.ActivityViewBindingDelegate
import videochat.EventMessage
import visit.VisitPresenter
import visit.VisitView

class DetailActivity : MvpActivity<VisitDetailBinding, VisitPresenter, VisitView>(),
    VisitView {
    companion object {
        /**
         * release selects loadVisitInfo in requestDetail and turns on the status labels in
         * bindDetail.
         */
        fun launch(ctx: Context, relatedId: Int, pageType: Int, release: Boolean = false) {
            val intent = Intent(ctx, DetailActivity::class.java)
            intent.putExtra("relatedId", relatedId)
            intent.putExtra("pageType", pageType)
            intent.putExtra("release", release)
            ctx.startActivity(intent)
        }
    }

    private val includeBinding: IncludeRefreshBinding by lazy {
        // Binds the swipeRefreshLayout that already exists in the activity's view tree, so this
        // must not be read before the layout is set.
        IncludeRefreshBinding.bind(findViewById(R.id.swipeRefreshLayout))
    }
    private val recyclerBinding: RecyclerViewBinding by lazy {
        // Inflated without attaching to the parent; its root becomes the comment adapter's first
        // header in initView.
        RecyclerViewBinding.inflate(layoutInflater, includeBinding.root, false)
    }
    /**
     * Built once and reused, so updateEmptyHeader adds and removes the same view instance.
     */
    private val emptyView: View by lazy {
        val emptyBinding = EmptyViewBinding.inflate(layoutInflater, includeBinding.root, false)
        emptyBinding.tvEmpty.text = getString(R.string.empty_comment)
        emptyBinding.tvEmpty.setBackgroundResource(R.drawable.shape_empty)
        emptyBinding.root
    }
    private var relatedId = -1
    private var pageType = 1
    /**
     * Next comment page to request; reloadComments resets it to 1 and showComments advances it
     * after each non-null response.
     */
    private var page = 1

    private lateinit var commentAdapter: VisitCommentAdapter
    private lateinit var imageAdapter: ImageAdapter
    /**
     * Set only by like and comment successes; onDestroy posts the record only when this is true.
     */
    private var dataChanged = false
    private val imageUrls = ArrayList<String>()

    private var visitData: VisitBean.Data? = null

    private var release = false

    override fun onLikeSuccess() {
        dataChanged = true
        visitData?.apply {
            // likesNumber is computed before likeStatus is overwritten. If isLike() is true here,
            // 5 likes become 4 and likeStatus becomes 0; otherwise 5 becomes 6 and likeStatus
            // becomes 1.
            likesNumber = if (isLike()) likesNumber - 1 else likesNumber + 1
            likeStatus = if (isLike()) 0 else 1
            binding.tvLike.text = likesNumber.toString()
            binding.tvLike.isSelected = isLike()
        }
    }

    override fun createPresenter() = VisitPresenter()

    override val binding: VisitDetailBinding by ActivityViewBindingDelegate(VisitDetailBinding::class.java)

    override fun onDestroy() {
        super.onDestroy()
        // Posted on destroy instead of after each action, so several likes or comments produce a
        // single 1114 event.
        if (dataChanged) {
            // 点赞或评论数有变化时通知其他页面
            visitData?.let { RxBus.getDefault().post(EventMessage(1114, it)) }
        }
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        // Stops both refresh indicators so a failed request does not leave them spinning.
        finishRefresh()
    }

    override fun onSuccess() {
        showShortToast("删除成功")
        // 通知其他页面该记录已删除
        visitData?.let { RxBus.getDefault().post(EventMessage(1115, it)) }
        // The 1115 event is posted before finishing, while visitData is still available.
        finish()
    }

    override fun onCommentSuccess() {
        dataChanged = true
        visitData?.apply {
            // The count is raised locally without refetching the detail, and the list is reloaded
            // from page 1 so the new comment appears.
            commentsNumber += 1
            binding.tvComment.text = commentsNumber.toString()
        }
        reloadComments()
        showShortToast(getString(R.string.comment_success))
    }

    override fun showComments(bean: CommentBean?) {
        finishRefresh()
        // A null bean leaves the list and page untouched, so the next load-more asks for the same
        // page again.
        bean?.let {
            if (page == 1) {
                commentAdapter.setNewInstance(it.data.toMutableList())
                updateEmptyHeader(it)
            } else {
                commentAdapter.addData(it.data)
            }
            // Example with totalPages 3: page 1 calls neither method, page 2 marks loading
            // complete, and page 3 marks the end. With totalPages 1, page 1 marks the end at once.
            if (page >= it.totalPages) commentAdapter.setLoadMoreEnd() else if (page in 2 until it.totalPages) commentAdapter.loadMoreComplete()
            ++page
        }
    }

    override fun VisitDetailBinding.initView() {
        binding.tvPageTitle.text = getString(R.string.visit_detail)
        binding.ivBack.setOnClickListener { finish() }
        relatedId = intent.getIntExtra("relatedId", -1)
        // pageType falls back to -1 when the extra is missing, which matches none of the pageType
        // checks in this class.
        pageType = intent.getIntExtra("pageType", -1)
        release = intent.getBooleanExtra("release", false)
        if (pageType == 2) {
            binding.tvPageTitle.text = getString(R.string.classic_detail)
            ViewUtils.setShown(recyclerBinding.tvTitle, true)
        }
        val adapter = VisitCommentAdapter()
        adapter.addHeaderView(recyclerBinding.root)
        // The current page has already been advanced past the last loaded page by showComments, so
        // this asks for the next one.
        adapter.setOnLoadMoreListener { presenter?.loadComments(page, relatedId) }
        commentAdapter = adapter

        includeBinding.swipeRefreshLayout.setOnRefreshListener {
            //薄荷刷新时，如果刷新有结束，关闭系统刷新控件
            if (includeBinding.smartRefreshLayout.state != RefreshState.Refreshing) {
                includeBinding.swipeRefreshLayout.isRefreshing = false
            }
        }
        includeBinding.smartRefreshLayout.setOnRefreshListener {
            reloadComments()
        }
        // The refresh layout's own load-more is turned off; paging comes only from the adapter
        // listener set above.
        includeBinding.smartRefreshLayout.setEnableLoadMore(false)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this@DetailActivity)
        includeBinding.recyclerView.adapter = commentAdapter

        imageAdapter = createImageAdapter()
        binding.tvLike.setOnClickListener {
            // Requests are only sent when isIntervalElapsed returns true.
            if (ViewUtils.isIntervalElapsed()) presenter?.likeVisit(relatedId)
        }
        binding.tvDelete.setOnClickListener {
            showDeleteDialog()
        }
        binding.tvEdit.setOnClickListener {
            AddPageActivity.start(this@DetailActivity, pageType, visitData)
        }
        recyclerBinding.rv.apply {
            layoutManager = GridLayoutManager(this@DetailActivity, 3)
            // Three columns with 8dp gaps between cells and none at the outer edges.
            addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp2px(8F), false))
            this.adapter = imageAdapter
        }
        binding.etComment.imeOptions = EditorInfo.IME_ACTION_SEND
        binding.etComment.setImeActionLabel(getString(R.string.send), EditorInfo.IME_ACTION_SEND)
        binding.etComment.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEND == actionId) {
                Logger.log("IME_ACTION_SEND")
                val comment = binding.etComment.text.toString().trim()
                // Blank or whitespace-only input sends nothing, but the field is still cleared and
                // the keyboard hidden.
                if (comment.isNotEmpty()) {
                    presenter?.saveComment(relatedId, comment)
                }
                binding.etComment.setText("")
                KeyboardUtils.hideSoftInput(binding.etComment)
                binding.etComment.clearFocus()
            } else {
                Logger.log("IME $actionId")
            }
            // Returning true consumes every editor action, including ones other than send.
            true
        }

        // The detail and the first comment page are requested before the RxBus subscription, so a
        // 1116 event only causes later refetches.
        requestDetail()
        reloadComments()
        subscribeRxBus()
    }

    private fun bindDetail(viewBinding: VisitDetailBinding, data: VisitBean.Data) {
        recyclerBinding.tvTitle.text = data.caseTitle
        recyclerBinding.tvSummary.text = data.summary
        recyclerBinding.tvAuthor.text = data.createTime + " " + data.lawyerName
        recyclerBinding.tvLocation.text = data.address
        ViewUtils.setVisible(
            recyclerBinding.tvLocation,
            pageType == 1 && data.address.isNotEmpty()
        )
        recyclerBinding.tvResponsibility.text = data.responsibilityName
        viewBinding.tvLike.text = data.likesNumber.toString()
        viewBinding.tvComment.text = data.commentsNumber.toString()
        viewBinding.tvLike.isSelected = data.isLike()
        ViewUtils.setShown(
            recyclerBinding.rv,
            !(data.imageUrl.isNullOrEmpty())
        )
        // Cleared first so a rebind after a 1116 event replaces the URLs instead of appending to
        // them.
        imageUrls.clear()
        // Example: "a.jpg;b.jpg" yields two grid cells.
        data.imageUrl?.let { imageUrls.addAll(it.split(";").toList()) }
        imageAdapter.setNewInstance(imageUrls)

        val user = user()
        // The group is shown only when the logged-in user owns the record.
        ViewUtils.setShown(viewBinding.ivGroup, user != null && user.id == data.userId)
        // Publication and review status appear only for records opened in release mode; the check
        // label also requires pageType 2, and the reason requires checkStatus 2.
        if (release) {
            ViewUtils.setShown(recyclerBinding.tvPublicStatus, true)
            recyclerBinding.tvPublicStatus.text = data.getPublicStatusStr()
            ViewUtils.setShown(recyclerBinding.tvCheckStatus, pageType == 2)
            recyclerBinding.tvCheckStatus.setBackgroundResource(data.getBgRes())
            recyclerBinding.tvCheckStatus.text = data.getCheckStatusStr()
            ViewUtils.setShown(recyclerBinding.tvCheckReason, data.checkStatus == 2)
            recyclerBinding.tvCheckReason.text = getString(R.string.reason, data.checkReason)
        }
    }

    override fun showVisitData(data: VisitBean.Data) {
        visitData = data
        bindDetail(binding, data)
    }

    private fun reloadComments() {
        page = 1
        presenter?.loadComments(page, relatedId)
    }

    private fun requestDetail() {
        if (release)
            // Release mode uses a separate request that does not take pageType.
            presenter?.loadVisitInfo(relatedId)
        else
            presenter?.loadVisitDetail(relatedId, pageType)
    }

    private fun finishRefresh() {
        includeBinding.swipeRefreshLayout.isRefreshing = false
        includeBinding.smartRefreshLayout.finishRefresh()
    }

    private fun showDeleteDialog() {
        val title =
            if (pageType == 2) "删除经典案例吗？" else null
        // Classic cases get their own prompt; every other pageType uses the visit-record prompt.
        val deleteDialog = ConfirmDialog.newInstance(title ?: "删除走访记录吗？")
        deleteDialog.setConfirmListener(object : AbsDialog.ConfirmListener {
            override fun confirm() {
                // Deletes by the loaded record's id, so tapping confirm before the detail has
                // arrived does nothing.
                visitData?.let { presenter?.deleteVisit(it.id, pageType) }
            }

            override fun cancel() {
            }
        })
        deleteDialog.show(supportFragmentManager, "delete")
    }

    private fun subscribeRxBus() {
        addDisposable {
            RxBus.getDefault().subscribe(EventMessage::class.java)
                .compose(RxSchedulers.ioMain())
                .subscribe(Consumer { event: EventMessage ->
                    // 收到数据更新事件时重新加载详情
                    if (event.code == 1116 && event.data is VisitBean.Data) {
                        requestDetail()
                    }
                })
        }
    }

    private fun updateEmptyHeader(bean: CommentBean) {
        if (bean.data.isEmpty()) {
            // A child count of 1 means only the detail header is present, so the empty view is
            // added once and never duplicated.
            if (commentAdapter.headerLayout?.childCount == 1)
                commentAdapter.addHeaderView(emptyView)
        } else {
            // Removing it when comments exist covers a reload after the first comment is posted.
            commentAdapter.removeHeaderView(emptyView)
        }
    }

    /**
     * Read-only grid: remove buttons are hidden, and the adapter itself opens the gallery at the
     * tapped index.
     */
    private fun createImageAdapter(): ImageAdapter {
        return ImageAdapter(showDelete = false)
    }
}
