package app.picker

import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.choose

@RunWith(RobolectricTestRunner::class)
class OptionPickerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun chosenOptionIsShownAndHandedBack() {
        val target = TextView(activity)
        var picked: Triple<String, String, String>? = null
        // The callback gets the option, its index as text, and an empty third value.
        OptionPicker.getInstance().show(activity, "", arrayOf("优秀", "良好", "合格"), target) { a, b, c -> picked = Triple(a, b, c) }
        choose(1)
        assertEquals("良好", target.text.toString())
        assertEquals(Triple("良好", "1", ""), picked)

        var position = -1
        // This overload hands back the chosen index as its first argument.
        OptionPicker.getInstance().show(activity, arrayOf("全部", "待审核"), target) { index, _, _ -> position = index }
        choose(1)
        assertEquals(1, position)
    }

    @Test
    fun timeIsPickedFromHourAndMinuteWheelsAndCancelHandsBackNothing() {
        var time: String? = null
        // Hours and minutes are zero-padded, so 9 and 45 give "09:45".
        OptionPicker.getInstance().show(activity, "08:30") { h, m, _ -> time = "$h:$m" }
        choose(9, 45)
        assertEquals("09:45", time)

        time = null
        OptionPicker.getInstance().show(activity, "08:30") { h, m, _ -> time = "$h:$m" }
        // Cancelling must not call back at all.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertNull(time)
    }
}
