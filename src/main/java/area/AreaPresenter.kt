/*
 * Loads the child areas of a parent with a GET and passes the parsed CityBeans to the view.
 */
package area

import app.config.ApiConfig
import app.mvp.BasePresenter
import app.mvp.subscribeResponse
import app.net.RxRequests
import com.lzy.okgo.model.HttpParams
import com.meldalia.keqiao.bean.CityBeans

class AreaPresenter : BasePresenter<AreaView>(), AreaModel {


    /**
     * An override cannot redeclare a default, so calls through this class still get level 1 from
     * AreaModel when level is omitted.
     */
    override fun loadAreaList(parentId: String, areaType: Int, level: Int) {
        val params = HttpParams().apply {
            put("parentId", parentId)
            put("areaType", areaType)
        }
        RxRequests.getNormal("https://api.server.example/api/area/list", params, ApiConfig.buildHeaders(), CityBeans::class.java).subscribeResponse(this) {
            view.showAreas(it)
        }
    }

}
