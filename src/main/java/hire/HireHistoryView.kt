package hire

import app.mvp.MvpView
import com.meldalia.keqiao.bean.HireBean

/**
 * Implemented by the screen that lists the lawyer's hire records by year.
 */
interface HireHistoryView : MvpView {
    /**
     * result is non-null; the presenter passes the whole response bean.
     */
    fun showHireList(result: HireBean)
}
