/*
 * Receives the adviser result; the argument may be null.
 */
package adviser

import app.mvp.MvpView
import com.meldalia.keqiao.bean.LegalAdviser

interface  LegalAdviserView :MvpView{
    fun showAdviser(adviser: LegalAdviser?)
}
