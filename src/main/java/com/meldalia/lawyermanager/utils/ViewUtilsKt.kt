/*
 * View, text and formatting helpers: compound drawables, input checks, toasts, date and time text,
 * and compact counts.
 */
package com.meldalia.lawyermanager.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.regex.Pattern
import config.AgoraConfig

fun TextView.setLeftDrawable( @DrawableRes res: Int,){
    // setCompoundDrawables uses the drawable's bounds, so they are set from its minimum size. An
    // unresolved resource yields null, and the call below then clears all four drawables.
    val drawable: Drawable? = ContextCompat.getDrawable(context,res)
    drawable?.setBounds(
        0,
        0,
        drawable.minimumWidth,
        drawable.minimumHeight
    )
    setCompoundDrawables(drawable, null, null, null)
}

fun String.isPhoneNumber(): Boolean {
    // Requires exactly 11 digits starting with 1 and a second digit in 3, 4, 5, 7, 8 or 9. For
    // example, 13812345678 matches and 16012345678 does not.
    return Pattern.matches("^1[345789]\\d{9}\$", this)
}

fun String.isValidCode(): Boolean {
    // Requires 4 to 6 letters, digits or underscores.
    return Pattern.matches("^\\w{4,6}\$", this)
}

fun Context.showToast(@StringRes stringRes: Int) {
    // Toasts use the application context, so they don't keep an activity alive.
    val toast = Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT)
    toast.setText(getString(stringRes))
    toast.show()
}

fun Context.showShortToast(msg: String?) {
    val toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
    toast.setText(msg)
    toast.show()
}

fun Fragment.showFragmentToast(msg: String?) {
    val toast = Toast.makeText(requireContext().applicationContext, msg, Toast.LENGTH_SHORT)
    toast.setText(msg)
    toast.show()
}

fun Context.showLongToast(msg: String?) {
    val toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG)
    toast.setText(msg)
    toast.show()
}

fun String.formatDate(): String {
    // Parses with the input format, then formats with the date format.
    return AgoraConfig.dateFormat().format(AgoraConfig.inputFormat().parse(this))
}

fun String.formatTime(): String {
    return AgoraConfig.timeFormat().format(AgoraConfig.inputFormat().parse(this))
}

fun formatCount(count: Int): String {
    // 2500 gives "2k+" and 99999 gives "99k+", because integer division truncates. Counts above
    // 99999, and any negative count, give "10w+".
    return if (count in 0..999) {
        count.toString()
    } else if (count in 1000..99999) {
        "${count / 1000}k+"
    } else {
        "10w+"
    }
}
