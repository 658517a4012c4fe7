/*
 * Shows one visit record, chosen by the relatedId extra, with its images and a paged comment list,
 * and lets the user like, comment on, edit or delete it. initView reads the launch extras and
 * wires two refresh layouts, a comment adapter whose header holds the record and an image grid,
 * then requests the record and the first comment page and subscribes to bus events. The presenter
 * answers through the VisitView callbacks, which update the local visitData copy and the views.
 * currentPage is shared by loadFirstPage, the adapter's load-more listener and showComments, which
 * advances it after each delivered page.
 */
package com.meldalia.keqiao.ui.visit.detail

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import me.leon.rxbus.RxBus as EventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.meldalia.keqiao.R
import com.meldalia.keqiao.bean.CommentBean
import com.meldalia.keqiao.bean.VisitBean
import com.meldalia.keqiao.common.ImageAdapter
import com.meldalia.keqiao.databinding.ActivityDetailBinding
import com.meldalia.keqiao.databinding.EmptyMsgBinding
import com.meldalia.keqiao.databinding.LayoutDetailHeadBinding
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.visit.addpage.AddPageActivity
import com.meldalia.lawyermanager.bean.user
import com.meldalia.lawyermanager.frame.mvp.MvpActivity
import com.meldalia.lawyermanager.utils.isIntervalElapsed
import com.meldalia.lawyermanager.utils.loadMoreComplete
import com.meldalia.lawyermanager.utils.setLoadMoreEnd
import com.meldalia.lawyermanager.utils.setTopDrawable
import com.meldalia.lawyermanager.utils.setOnLoadMoreListener
import com.meldalia.lawyermanager.utils.showShortToast
import com.meldalia.lawyermanager.utils.visibleOrGone
import com.meldalia.lawyermanager.utils.visibleOrInvisible
import app.util.Logger
import app.util.RxSchedulers
import dialog.AbsDialog
import dialog.TipDialog
import videochat.EventMessage
import io.reactivex.functions.Consumer
import me.leon.devsuit.android.KeyboardUtils
import me.leon.devsuit.android.DensityUtils
import app.binding.ActivityViewBindingDelegate
import visit.VisitPresenter
import visit.VisitView

class VisitDetailActivity :
    MvpActivity<ActivityDetailBinding, VisitPresenter, VisitView>(), VisitView {

    override val binding: ActivityDetailBinding by ActivityViewBindingDelegate(ActivityDetailBinding::class.java)

    /**
     * Looked up by id on first access, so it must not be touched before the activity's layout is
     * in place.
     */
    private val recyclerBinding by lazy {
        LayoutRecyclerCommonBinding.bind(
            findViewById<SwipeRefreshLayout>(
                R.id.layoutRecycler
            )
        )
    }

    /**
     * Inflated against the list root only for layout params; initView attaches it as the adapter's
     * first header.
     */
    private val headBinding by lazy {
        LayoutDetailHeadBinding.inflate(
            layoutInflater,
            recyclerBinding.root,
            false
        )
    }

    /**
     * Built once with its text and icon; updateEmptyHeader adds or removes this same view as a
     * second header.
     */
    private val emptyView by lazy {
        EmptyMsgBinding.inflate(layoutInflater, recyclerBinding.root, false).apply {
            tvEmpty.apply {
                text = this@VisitDetailActivity.getString(R.string.empty_disscuss)
                setTopDrawable(R.drawable.ic_comment)
            }
        }.root
    }


    /**
     * Stays -1 when the launch intent lacks the extra.
     */
    private var relatedId = -1
    /**
     * Overwritten in initView, where a missing extra gives -1; the value 2 changes titles, the
     * delete prompt and check-status visibility, while 1 allows the location line.
     */
    private var pageType = 1
    /**
     * Chooses loadVisitInfo over loadVisitDetail and enables the status views in bindData.
     */
    private var isRelease = false
    /**
     * Number of the next comment page to request; loadFirstPage resets it to 1 and every non-null
     * page in showComments increments it.
     */
    private var currentPage = 1
    private lateinit var mVisitCommentAdapter: VisitCommentAdapter
    private lateinit var mImageAdapter: ImageAdapter
    /**
     * Null until showVisitData runs; while null, like and comment counters are not updated, delete
     * does nothing and no bus event carries the record.
     */
    private var visitData: VisitBean.Data? = null

    override fun createPresenter() = VisitPresenter()

    override fun ActivityDetailBinding.initView() {
        binding.tvTitle.text = getString(R.string.case_detail)
        binding.ivLeft.setOnClickListener { finish() }
        // These keys must match the ones written by start.
        relatedId = intent.getIntExtra("relatedId", -1)
        pageType = intent.getIntExtra("pageType", -1)
        isRelease = intent.getBooleanExtra("release", false)
        if (pageType == 2) {
            binding.tvTitle.text = getString(R.string.check_detail)
            headBinding.tvTitle.visibleOrGone(true)
        }
        mVisitCommentAdapter = VisitCommentAdapter().apply {
            addHeaderView(headBinding.root)
            // Requests currentPage, which showComments has already advanced past the last
            // delivered page.
            setOnLoadMoreListener { presenter?.loadComments(currentPage, relatedId) }
        }
        recyclerBinding.srl.apply {
            //SmartRefreshLayout未在刷新时，结束SwipeRefreshLayout的刷新
            setOnRefreshListener {
                if (recyclerBinding.smartRefresh.state != RefreshState.Refreshing) {
                    isRefreshing = false
                }
            }
        }
        recyclerBinding.smartRefresh.apply {
            // Pull-to-refresh reloads only the comments from page 1, not the record; this layout's
            // own load-more is disabled because paging runs through the adapter listener.
            setOnRefreshListener { loadFirstPage() }
            setEnableLoadMore(false)
        }
        recyclerBinding.rv.apply {
            layoutManager = LinearLayoutManager(this@VisitDetailActivity)
            adapter = mVisitCommentAdapter
        }
        mImageAdapter = ImageAdapter(showDelete = false)
        binding.tvLike.setOnClickListener {
            if (isIntervalElapsed()) {
                // The counter is not changed here; onLikeSuccess updates it once the request
                // succeeds.
                presenter?.likeVisit(relatedId)
            }
        }
        binding.ivDelete.setOnClickListener { showDeleteDialog() }
        binding.ivEdit.setOnClickListener {
            // Passes visitData, which is still null if the record has not loaded yet.
            AddPageActivity.start(this@VisitDetailActivity, pageType, visitData)
        }
        headBinding.rv.apply {
            layoutManager = GridLayoutManager(this@VisitDetailActivity, 3)
            // Three columns with 8dp gaps and no spacing along the outer edges.
            addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp2px(8f), false))
            adapter = mImageAdapter
        }
        binding.edSay.apply {
            setImeActionLabel(getString(R.string.post), EditorInfo.IME_ACTION_SEND)
            imeOptions = EditorInfo.IME_ACTION_SEND
            // Returning true for every action keeps the editor from applying its default handling.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND -> {
                        Logger.log("IME_ACTION_SEND")
                        // Blank or whitespace-only input is not sent, yet the field is still
                        // cleared and the keyboard hidden below.
                        val comment = binding.edSay.text.toString().trim()
                        if (comment.isNotEmpty()) {
                            presenter?.saveComment(relatedId, comment)
                        }
                        binding.edSay.setText("")
                        KeyboardUtils.hideSoftInput(binding.edSay)
                        binding.edSay.clearFocus()
                    }
                    else -> {
                        Logger.log("IME $actionId")
                    }
                }
                true
            }
        }
        // Loads the record, then comment page 1, then starts listening for reload events.
        loadPage()
        loadFirstPage()
        subscribeEvents()
    }

    override fun showVisitData(data: VisitBean.Data) {
        visitData = data
        bindData(binding, data)
    }

    /**
     * Set by a successful like or comment and read only in onDestroy.
     */
    private var dataChanged = false
    override fun onLikeSuccess() {
        dataChanged = true
        visitData?.apply {
            // The count moves by one against the current isLike() state, e.g. 5 becomes 4 when
            // isLike() is true, and likeStatus is set from that same check.
            likesNumber = if (isLike()) likesNumber - 1 else likesNumber + 1
            likeStatus = if (isLike()) 0 else 1
            binding.tvLike.text = likesNumber.toString()
            binding.tvLike.isSelected = isLike()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dataChanged) {
            visitData?.let {
                // Code 1114 is posted only if a like or comment succeeded and the record had
                // loaded.
                EventBus.get().post(EventMessage(1114, it))
            }
        }
    }

    override fun onError(err: Throwable) {
        super.onError(err)
        // Stops both refresh indicators so a failed request does not leave a spinner running.
        finishRefreshing()
    }

    override fun onSuccess() {
        showShortToast("删除成功")
        visitData?.let {
            // Code 1115 carries the record before the screen closes.
            EventBus.get().post(EventMessage(1115, it))
        }
        finish()
    }

    override fun onCommentSuccess() {
        dataChanged = true
        visitData?.apply {
            // The count is bumped locally; page 1 is then reloaded so the new comment shows up.
            commentsNumber += 1
            binding.tvRead.text = commentsNumber.toString()
        }
        loadFirstPage()
        showShortToast(getString(R.string.comment_success))
    }

    /**
     * A null bean only stops the indicators and leaves currentPage unchanged; page 1 replaces the
     * list, later pages append.
     */
    override fun showComments(bean: CommentBean?) {
        finishRefreshing()
        bean?.let {
            if (currentPage == 1) {
                mVisitCommentAdapter.setNewInstance(it.data.toMutableList())
                updateEmptyHeader(it)
            } else {
                mVisitCommentAdapter.addData(it.data)
            }
            // With totalPages 3: page 1 calls neither method, page 2 marks loading complete, page
            // 3 marks the end; with 1 or 0 pages, page 1 already marks the end.
            if (currentPage >= it.totalPages) {
                mVisitCommentAdapter.setLoadMoreEnd()
            } else if (currentPage in 2..it.totalPages - 1) {
                mVisitCommentAdapter.loadMoreComplete()
            }
            currentPage++
        }
    }

    private fun updateEmptyHeader(bean: CommentBean) {
        if (bean.data.isEmpty()) {
            val headerLayout = mVisitCommentAdapter.headerLayout
            // A child count of 1 means only the record header is present, so the empty view is
            // added at most once.
            if (headerLayout?.childCount == 1) {
                mVisitCommentAdapter.addHeaderView(emptyView)
            }
        } else {
            // Removes the empty message once comments exist.
            mVisitCommentAdapter.removeHeaderView(emptyView)
        }
    }

    private fun loadFirstPage() {
        currentPage = 1
        presenter?.loadComments(currentPage, relatedId)
    }

    /**
     * Reloads the record itself, used at start and after event 1116.
     */
    private fun loadPage() {
        if (isRelease) {
            presenter?.loadVisitInfo(relatedId)
        } else {
            presenter?.loadVisitDetail(relatedId, pageType)
        }
    }

    private fun finishRefreshing() {
        // Stops the swipe spinner and the SmartRefresh load-more state.
        recyclerBinding.srl.isRefreshing = false
        recyclerBinding.smartRefresh.finishLoadMore()
    }

    private fun showDeleteDialog() {
        // The prompt text depends on whether pageType is 2.
        val msg = if (pageType == 2) "删除经典案例吗？" else "删除走访记录吗？"
        val dialog = TipDialog.newInstance(msg)
        dialog.setConfirmListener(object : AbsDialog.ConfirmListener {
            override fun cancel() {}

            override fun confirm() {
                // Uses the record's own id, not relatedId; nothing is sent if the record has not
                // loaded, and cancel does nothing.
                visitData?.let { presenter?.deleteVisit(it.id, pageType) }
            }
        })
        dialog.show(supportFragmentManager, "delete")
    }

    /**
     * One list instance reused by every bind, cleared and refilled before being handed to the
     * image adapter.
     */
    private val imageUrls = arrayListOf<String>()
    private fun bindData(binding: ActivityDetailBinding, data: VisitBean.Data) {
        headBinding.tvTitle.text = data.caseTitle
        headBinding.tvSummary.text = data.summary
        headBinding.tvTime.text = "${data.createTime} ${data.lawyerName}"
        headBinding.tvLocation.apply {
            text = data.address
            // Shown only for pageType 1 with a non-empty address; invisible keeps its space in the
            // layout.
            visibleOrInvisible(pageType == 1 && data.address.isNotEmpty())
        }
        headBinding.tvResp.text = data.responsibilityName
        binding.tvLike.text = data.likesNumber.toString()
        binding.tvRead.text = data.commentsNumber.toString()
        binding.tvLike.isSelected = data.isLike()
        headBinding.rv.visibleOrGone(!data.imageUrl.isNullOrEmpty())
        imageUrls.clear()
        // Entries are separated by ';', so "a.jpg;b.jpg" yields two images; a null or empty value
        // hides the grid.
        data.imageUrl?.split(";")?.apply {
            imageUrls.addAll(this.toList())
        }
        mImageAdapter.setNewInstance(imageUrls)
        // Edit and delete controls appear only when the logged-in user's id equals the record's
        // userId.
        binding.ivGroup.visibleOrGone(user()?.id == data.userId)
        // Without isRelease these status views keep their layout defaults.
        if (isRelease) {
            headBinding.tvPublicStatus.apply {
                visibleOrGone(true)
                text = data.getPublicStatusStr()
            }
            headBinding.tvCheckStatus.apply {
                visibleOrGone(pageType == 2)
                setBackgroundResource(data.getBgRes())
                text = data.getCheckStatusStr()
            }
            headBinding.tvCheckReason.apply {
                // The reject reason is shown only for checkStatus 2.
                visibleOrGone(data.checkStatus == 2)
                text = getString(R.string.reject_reason_x, data.checkReason)
            }
        }
    }

    private fun subscribeEvents() {
        // Registered through addDisposable and delivered on the main thread via ioToMain.
        addDisposable {
            EventBus.get().toObservable(EventMessage::class.java).compose(RxSchedulers.ioToMain())
                .subscribe(Consumer {
                    val key = it.code
                    val message = it.data
                    when (key) {
                        // Any code 1116 event carrying a VisitBean.Data reloads this record,
                        // whichever record it carries; other codes are ignored.
                        1116 -> {
                            if (message is VisitBean.Data) {
                                loadPage()
                            }
                        }
                    }
                })
        }
    }

    companion object {
        /**
         * release defaults to false, so callers that omit it load through loadVisitDetail.
         */
        fun start(ctx: Context, relatedId: Int, pageType: Int, release: Boolean = false) {
            val intent = Intent(ctx, VisitDetailActivity::class.java)
            intent.putExtra("relatedId", relatedId)
            intent.putExtra("pageType", pageType)
            intent.putExtra("release", release)
            ctx.startActivity(intent)
        }
    }
}
