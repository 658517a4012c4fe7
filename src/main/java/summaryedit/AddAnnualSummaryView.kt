package summaryedit

import app.mvp.MvpView

/**
 * Implemented by the screen that writes an annual summary.
 */
interface AddAnnualSummaryView : MvpView {
    /**
     * Takes no arguments; the screen learns only that saving finished.
     */
    fun onSuccess()
}
