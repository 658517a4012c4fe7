/*
 * Callbacks that ReservationPresenter invokes when a reservation loads or an update or refusal is
 * saved.
 */
package reservation

import app.mvp.MvpView
import com.meldalia.lawyermanager.bean.ReservationItem

interface ReservationView : MvpView {

    fun showReservation(reservation: ReservationItem?)

    fun onUpdateSaved()

    fun onRefuseSaved()
}
