package app.evaluation.mvp

import app.mvp.MvpView

/**
 * 年度评估提交 View 契约
 */
interface EvaluationView : MvpView {

    /**
     * 提交成功
     */
    fun onSubmitSuccess()
}
