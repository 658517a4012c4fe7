/*
 * Callbacks for VillagePresenter: the loaded village list and a finished save.
 */
package app.village

import app.mvp.MvpView
import com.meldalia.keqiao.bean.VillageBean

interface VillageView : MvpView {
    fun onVillagesLoaded(villages: List<VillageBean.Data>)
    fun onSuccess()
}
