/*
 * Callbacks that ServicePresenter uses to deliver loaded services and confirm deletions.
 */
package app.service

import app.mvp.MvpView
import com.meldalia.keqiao.bean.ServiceBean

interface ServiceView : MvpView {
    fun onServicesLoaded(serviceBean: ServiceBean?)
    fun onServiceDeleted(id: String)
}
