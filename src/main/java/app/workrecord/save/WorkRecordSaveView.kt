/*
 * A single callback, fired after a work record is saved.
 */
package app.workrecord.save

import app.mvp.MvpView

interface WorkRecordSaveView : MvpView {
    fun onSaved()
}
