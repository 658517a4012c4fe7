/*
 * View contract that receives the non-null per-year task list result.
 */
package app.tasklist

import app.mvp.MvpView
import com.meldalia.keqiao.bean.TaskListByYear

interface TaskListByYearView : MvpView {
    fun showYearList(taskListByYear: TaskListByYear)
}
