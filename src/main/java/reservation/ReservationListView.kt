/*
 * Callback through which the presenter hands back a loaded page and its status.
 */
package reservation

import app.mvp.MvpView
import com.meldalia.lawyermanager.bean.ReservationBean

interface ReservationListView : MvpView {
    fun onListLoaded(bean: ReservationBean?, status: Int)
}
