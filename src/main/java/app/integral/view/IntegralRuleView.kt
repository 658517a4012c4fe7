/*
 * Receives the loaded integral rules, which may be null.
 */
package app.integral.view

import app.mvp.MvpView
import com.meldalia.keqiao.bean.IntegralRule

interface IntegralRuleView : MvpView {
    fun showRules(rule: IntegralRule?)
}
