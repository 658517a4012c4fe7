/*
 * Base activity that, on creation, rescales the display metrics so the screen width measures 375
 * dp and styles the status bar. It also collects Rx disposables that are cleared on destroy.
 * Subclasses register work through addDisposable and may override the empty upload-progress hooks.
 */
package com.meldalia.lawyermanager.frame

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import com.meldalia.lawyermanager.R
import com.meldalia.lawyermanager.utils.StatusBarUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    // Scales the display density so the screen width spans design_width dp
    open fun adaptDensity(design_width: Float) {
        val displayMetrics = resources.displayMetrics
        // Example: a 1080-pixel-wide screen gives 1080 / 375 = 2.88, so densityDpi becomes 160 *
        // 2.88 = 460 after truncation.
        val targetDensity = displayMetrics.widthPixels / design_width
        displayMetrics.density = targetDensity
        displayMetrics.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * targetDensity).toInt()
        displayMetrics.scaledDensity = targetDensity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adaptDensity(375f)
        StatusBarUtils.setStatusBarColorRes(this, R.color.white)
        StatusBarUtils.setTransparentStatusBar(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    open fun showUploadProgress(){

    }
    open fun hideUploadProgress(){

    }

    fun addDisposable(job: () -> Disposable?) {
        val disposable = job()
        if (disposable != null)
            disposables.add(disposable)
    }

}
