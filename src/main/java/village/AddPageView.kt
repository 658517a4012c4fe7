/*
 * Callbacks the add-page presenter drives: village list, responsibility list, and save or update
 * completion.
 */
package village

import com.meldalia.keqiao.bean.ResponsibilityBean
import com.meldalia.keqiao.bean.VillageBean
import app.mvp.MvpView

interface AddPageView : MvpView {
    fun showVillages(villages: List<VillageBean.Data>)
    fun showResponsibilities(data: List<ResponsibilityBean.Data>)
    fun onSuccess()
}
