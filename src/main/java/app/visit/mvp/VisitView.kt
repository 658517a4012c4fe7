package app.visit.mvp

import app.mvp.MvpView
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.ResponsibilityBean
import com.meldalia.keqiao.bean.VisitBean

interface VisitView : MvpView {
    fun showResponsibilities(list: List<ResponsibilityBean.Data>)
    /**
     * Gets back the same relationId that was sent, so the view can mark that item.
     */
    fun onLikeSaved(relationId: Int)
    fun showVisits(bean: VisitBean?)
    /**
     * Echoes the caller's tag so one callback can fill different city pickers.
     */
    fun showCities(tag: Int, cities: CityBeans?)
}
