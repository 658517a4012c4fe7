package employ

import app.mvp.MvpView
import com.meldalia.keqiao.bean.Label

/**
 * Implemented by the screen that picks the employment records a summary covers.
 */
interface EmployInfoView : MvpView {
    /**
     * The list may be null; implementations must handle that case.
     */
    fun showLabels(list: MutableList<Label>?)
}
