package testsupport

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/** Taps a view that ignores taps within 1.5 s of the last one the app accepted. */
fun tapGuarded(tap: () -> Unit) {
    // 1.6 s clears the 1.5 s guard with 0.1 s to spare. The sleep is real time.
    Thread.sleep(1600)
    tap()
}

private fun wheels(v: View): List<NumberPicker> =
    if (v is NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } }.orEmpty()

/** Turns the wheels of the open option picker to [values] and confirms. */
fun choose(vararg values: Int) {
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    // Wheels are set in layout order. Fewer values than wheels throws.
    wheels(dialog.window!!.decorView).forEachIndexed { i, wheel -> wheel.value = values[i] }
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    ShadowLooper.idleMainLooper()
}
