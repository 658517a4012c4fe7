/*
 * Lazily loads one village's task checklist for a year and shows it in a pull-to-refresh list,
 * with year, village code and employment flag read from arguments that newInstance writes.
 * loadData turns on the spinner and asks TaskDetailPresenter for data. showTaskDetailList and
 * onError both turn the spinner off. The last result and its self-evaluation flag stay available
 * to the host, which may also register a TaskListCallback.
 */
package app.tasklist

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.LazyLoadFragment
import com.meldalia.keqiao.R
import com.meldalia.keqiao.bean.TaskDetailListBean
import com.meldalia.keqiao.databinding.LayoutRecyclerCommonBinding
import com.meldalia.keqiao.ui.mine.tasklist.TaskListAdapter
import com.meldalia.lawyermanager.frame.binding.FragmentViewBindingDelegate

/**
 * 任务清单fragment
 */
class TaskListFragment : LazyLoadFragment<LayoutRecyclerCommonBinding, TaskDetailPresenter, TaskDetailView>(),
    TaskDetailView {

    override val binding by FragmentViewBindingDelegate(LayoutRecyclerCommonBinding::class.java, this)

    /**
     * Missing arguments fall back to an empty string or false.
     */
    private val year: String by lazy { requireArguments().getString("YEAR", "") }
    private val villageCode by lazy { requireArguments().getString("VILLAGE_CODE", "") }
    private val employed by lazy { requireArguments().getBoolean("IS_EMPLOYED", false) }

    /**
     * Built on first use, copying year and village code at that moment, so arguments must already
     * be set.
     */
    private val adapter by lazy {
        TaskListAdapter().apply {
            this.year = this@TaskListFragment.year
            this.projectId = this@TaskListFragment.villageCode
        }
    }
    private var taskList: TaskDetailListBean.TaskList? = null
    private var selfEvaluation = false
    private var callback: TaskListCallback? = null

    interface TaskListCallback {
        fun onTaskListLoaded(taskList: TaskDetailListBean.TaskList?)
    }

    companion object {

        @JvmStatic
        fun newInstance(year: String, villageCode: String, employed: Boolean): TaskListFragment {
            val fragment = TaskListFragment()
            val args = Bundle()
            args.putString("YEAR", year)
            args.putString("VILLAGE_CODE", villageCode)
            args.putBoolean("IS_EMPLOYED", employed)
            fragment.arguments = args
            return fragment
        }

    }

    override fun loadData() {
        binding.srl.isRefreshing = true
        presenter?.loadTaskDetails(year, villageCode)
    }

    override fun LayoutRecyclerCommonBinding.onViewInit() {
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        adapter.setEmptyView(R.layout.view_data_empty)

        srl.setOnRefreshListener { loadData() }
    }

    override fun showTaskDetailList(bean: TaskDetailListBean?) {
        // A null response or a missing flag counts as not self-evaluated.
        selfEvaluation = bean?.data?.isSelfEvaluation ?: false
        bean?.data?.taskApiListVOS?.forEach {
            // Every task item gets this fragment's employment flag before the adapter receives it.
            it.isEmployed = employed
        }
        // The callback runs before taskList is stored, so getTaskList called inside it still
        // returns the previous result.
        callback?.onTaskListLoaded(bean?.data)
        taskList = bean?.data
        binding.srl.isRefreshing = false
        // A null list becomes an empty one, which shows the empty layout set in onViewInit.
        adapter.setNewInstance(bean?.data?.taskApiListVOS ?: ArrayList())
    }

    override fun createPresenter(): TaskDetailPresenter = TaskDetailPresenter()

    override fun onError(err: Throwable) {
        super.onError(err)
        binding.srl.isRefreshing = false
    }

    /**
     * Cleared so that results arriving after destruction no longer reach the host.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    fun setCallback(callback: TaskListCallback) {
        this.callback = callback
    }

    fun getTaskList() = taskList

    fun isSelfEvaluation() = selfEvaluation

}
