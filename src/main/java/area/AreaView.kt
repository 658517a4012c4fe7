/*
 * Receives the area list from AreaPresenter, and the beans may be null.
 */
package area

import app.mvp.MvpView
import com.meldalia.keqiao.bean.CityBeans

interface AreaView : MvpView {

    fun showAreas(beans: CityBeans?)

}
