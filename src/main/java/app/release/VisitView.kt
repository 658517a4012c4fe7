/*
 * MVP view callback through which the presenter delivers a loaded, possibly null, visit page.
 */
package app.release

import app.mvp.MvpView
import com.meldalia.keqiao.bean.VisitBean

interface VisitView : MvpView {
    fun onVisitsLoaded(bean: VisitBean?)
}
