/*
 * Callbacks for statistics requests. Each one has an empty default body, so an implementer
 * overrides only the results it uses.
 */
package app.statistics

import app.mvp.MvpView
import com.meldalia.keqiao.bean.CityBeans
import com.meldalia.keqiao.bean.JudicatureOffice
import com.meldalia.keqiao.bean.LegalAdviser

interface StatisticsView: MvpView {

    fun onAreasLoaded(beans: CityBeans?) {}

    fun onAdvisersLoaded(adviser: LegalAdviser?) {}

    fun onOfficesLoaded(office: JudicatureOffice?) {

    }
}
