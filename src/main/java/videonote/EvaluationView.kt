/*
 * Called after a video note has been saved or updated.
 */
package videonote

import app.mvp.MvpView

interface EvaluationView :MvpView{
    fun  onSaveSuccess()

}
