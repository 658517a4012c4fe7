/*
 * View contract that receives a possibly null task checklist result.
 */
package app.tasklist

import app.mvp.MvpView
import com.meldalia.keqiao.bean.TaskDetailListBean

interface TaskDetailView : MvpView {
    fun showTaskDetailList(bean: TaskDetailListBean?)
}
