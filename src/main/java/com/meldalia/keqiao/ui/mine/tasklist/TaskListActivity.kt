/*
 * Shows a year's task lists with one tab and pager page per village, plus a button that opens the
 * annual evaluation for the village on screen. The presenter's years arrive in showYearList, and
 * setupTabs builds areaInfos, the tab names and one TaskListFragment per village; it runs again
 * whenever the year picker changes the year. Each fragment reports its list through
 * onTaskListLoaded, and a page change pulls it with getTaskList. Both paths feed
 * updateEvaluationButton, which reads areaInfos at currentIndex, so setupTabs must run first.
 */
package com.meldalia.keqiao.ui.mine.tasklist

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.binding.ActivityViewBindingDelegate
import app.picker.OptionPicker
import app.tasklist.TaskListByYearView
import app.tasklist.TaskListFragment
import app.tasklist.YearListPresenter

import com.kqsf.zj.R
import com.meldalia.keqiao.App
import com.meldalia.keqiao.bean.TaskDetailListBean
import com.meldalia.keqiao.bean.TaskListByYear
import com.meldalia.keqiao.databinding.ActivityTaskListBinding
import com.meldalia.keqiao.ui.mine.evaluation.AnnualEvaluationActivity
import com.meldalia.lawyermanager.frame.mvp.MvpTitleActivity
import com.meldalia.lawyermanager.utils.TabLayoutUtils
import com.meldalia.lawyermanager.utils.ViewUtils

import videochat.EventMessage
import me.leon.rxbus.RxBus as EventBus
import app.util.Logger

class TaskListActivity : MvpTitleActivity<ActivityTaskListBinding, YearListPresenter, TaskListByYearView>(),
    TaskListByYearView, TaskListFragment.TaskListCallback {

    private val bindingDelegate = ActivityViewBindingDelegate(ActivityTaskListBinding::class.java)
    override val binding: ActivityTaskListBinding by bindingDelegate
    /**
     * Index of the page shown, used for both fragments and areaInfos; setupTabs resets it to 0.
     */
    private var currentIndex = 0
    /**
     * Ends up true when the shown page's list is missing or already self-evaluated, because
     * updateEvaluationButton stores the inverse of its argument.
     */
    private var selected = false
    /**
     * Task list of the page shown, or null before it loads; it is passed on to the evaluation
     * screen as is.
     */
    private var taskList: TaskDetailListBean.TaskList? = null

    override fun createPresenter(): YearListPresenter {
        return YearListPresenter()
    }

    private val villageNames = mutableListOf<String>()

    private var years: Array<String> = arrayOf()

    /**
     * Later holds the year picked from years; it is compared with App.currentYear through toInt(),
     * so it has to be numeric.
     */
    private var selectedYear: String = App.currentYear.toString()

    private var areaInfos: List<TaskListByYear.AnnualAreas.AreaInfo> = listOf()

    private val annualAreas = mutableListOf<TaskListByYear.AnnualAreas>()

    override fun showYearList(taskListByYear: TaskListByYear) {
        taskListByYear.data?.let {
            annualAreas.addAll(it)
            years = taskListByYear.years()
            selectedYear = App.currentYear.toString()
            villageNames.addAll(taskListByYear.villageNamesOfYear(selectedYear))
            toolbarBinding.titleLayout.rightTV1.text = selectedYear
            binding.tvFilter.text = selectedYear
            setupTabs()
        }
    }

    /**
     * Rebuilds every page from scratch: the fragments and names are cleared and currentIndex
     * returns to 0 before the chosen year's villages are read.
     */
    private fun setupTabs() {
        // annualAreas is indexed by the selected year's position; a year the list lacks (-1) has
        // no villages.
        val curr = years.indexOf(selectedYear)
        fragments.clear()
        villageNames.clear()
        currentIndex = 0
        Logger.log("dddddd", "curr  $curr  $years")
        val list = annualAreas.getOrNull(curr)?.areaInfo ?: mutableListOf()
        areaInfos = list
        villageNames.addAll(list.map { it.villageName }.filterNotNull())
        Logger.log("dddddd", "title  $villageNames  $areaInfos")
        // Keeps at least three pages off screen, and every page when there are more villages: 2
        // villages give 3, and 5 give 5, so loaded lists survive swiping.
        binding.vp.offscreenPageLimit = villageNames.size.coerceAtLeast(3)
        ViewUtils.visibleOrGone(binding.tvEmpty, villageNames.isEmpty())
        // A year later than App.currentYear hides the button even when villages exist.
        ViewUtils.visibleOrGone(binding.btnAnnualEvaluate, villageNames.isNotEmpty() && selectedYear.toInt() <= App.currentYear)
        // Runs once per village, so when curr is -1 the list is empty and years[curr] is never
        // read.
        villageNames.forEachIndexed { index, _ ->
            fragments.add(index, TaskListFragment.newInstance(
                years[curr],
                areaInfos[index].villageCode,
                areaInfos[index].isEmployed())
                .apply { setCallback(this@TaskListActivity) })
        }

        // A fresh adapter on each rebuild makes ViewPager2 create the new year's pages instead of
        // keeping the old ones at the same positions.
        binding.vp.adapter = object : FragmentStateAdapter(this@TaskListActivity) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutUtils.bindTabsToPager(binding.tab, binding.vp, villageNames)
    }

    private val fragments = mutableListOf<TaskListFragment>()

    override fun ActivityTaskListBinding.initView() {
        toolbarBinding.titleLayout.apply {
            rightIV1.setImageResource(R.drawable.ic_arrow_down)
            setRight1Click {
                // Picking a year updates the title and rebuilds all tabs for that year.
                OptionPicker.getInstance().show(this@TaskListActivity, "", years, this@initView.tvFilter) { title, _, _ ->
                    rightTV1.text = title
                    selectedYear = title
                    Logger.log("dddddd", "curr  $selectedYear")
                    setupTabs()
                }
            }
        }

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                val fragment = fragments[position]
                Logger.log("dddddd", "viewPager fragment$currentIndex $fragment  ")
                // A page whose list has not loaded yet has no taskList until onTaskListLoaded
                // sets it, so the previous page's list is not evaluated for this village.
                taskList = fragment.getTaskList()
                // The self-evaluation flag is passed negated, so an evaluated village gets a
                // selected button with the fill-in-now text.
                updateEvaluationButton(!fragment.isSelfEvaluation())
            }
        })
        btnAnnualEvaluate.setOnClickListener {
            Logger.log("dddddd", "state $selected")
            // The village comes from currentIndex; taskList is whatever the last page change or
            // onTaskListLoaded stored.
            AnnualEvaluationActivity.start(
                this@TaskListActivity,
                villageCode = areaInfos[currentIndex].villageCode,
                year = selectedYear,
                isEmployed = areaInfos[currentIndex].isEmployed(),
                taskList = taskList)
        }
        presenter?.loadYearList()
        // Event 1118 reloads the tasks of the page currently shown
        addDisposable {
            EventBus.getInstance().observe(EventMessage::class.java)
                .filter { it.code == 1118 }
                .subscribe {
                    fragments[currentIndex].loadData()
                }
        }
    }

    /**
     * btn true means not yet self-evaluated, so the button shows continue_filling and is not
     * selected. Showing it needs a year no later than App.currentYear and an employed village. The
     * last step hides it anyway when the list is null or has no taskApiListVOS: an employed
     * village this year with three unevaluated tasks shows an unselected continue_filling button.
     */
    fun updateEvaluationButton(btn: Boolean) {
        selected = !btn
        val annualEvaluate = binding.btnAnnualEvaluate
        Logger.log("dddddd", "btn $currentIndex  ${areaInfos[currentIndex].isEmployed()}")
        ViewUtils.visibleOrGone(annualEvaluate, selectedYear.toInt() <= App.currentYear && areaInfos[currentIndex].isEmployed())
        annualEvaluate.isSelected = selected
        annualEvaluate.text = getString(if (btn) R.string.continue_filling else R.string.fill_in_immediately)
        if(taskList?.taskApiListVOS.isNullOrEmpty()) ViewUtils.visibleOrGone(annualEvaluate, false )
    }

    /**
     * A null list passes false, which marks the button selected, but the empty check in
     * updateEvaluationButton then hides it.
     */
    override fun onTaskListLoaded(list: TaskDetailListBean.TaskList?) {
        Logger.log("dddddd", "onFragmentData btn")
        taskList = list
        updateEvaluationButton(list != null && !list.isSelfEvaluation)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TaskListActivity::class.java))
        }
    }
}
