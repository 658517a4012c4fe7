package summary

import app.mvp.MvpView
import com.meldalia.keqiao.bean.Summary

/**
 * Implemented by the screen that pages through the lawyer's annual summaries.
 */
interface AnnualSummaryView : MvpView {
    /**
     * summary may be null; the screen must handle that case itself.
     */
    fun showSummary(summary: Summary?)
}
