/*
 * Callbacks for loaded work-record pages and deleted record ids.
 */
package app.workrecord

import app.mvp.MvpView
import com.meldalia.keqiao.bean.ServiceBean

interface WorkRecordView : MvpView {
    fun onRecordLoaded(bean: ServiceBean)
    fun onRecordDeleted(id: String)
}
