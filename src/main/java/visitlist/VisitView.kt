/*
 * Receives one page of visits; the bean may be null.
 */
package visitlist

import app.mvp.MvpView
import com.meldalia.keqiao.bean.VisitBean

interface VisitView : MvpView {

    fun showVisits(bean: VisitBean?)
}
