/*
 * Callbacks for the area list and for one page of integral data, which may be null.
 */
package app.integral.view

import app.mvp.MvpView
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.IntegralBean

interface IntegralView : MvpView {
    fun showAreas(areas: List<CityBeans.Data>)

    fun showIntegral(data: IntegralBean.Data?)
}
