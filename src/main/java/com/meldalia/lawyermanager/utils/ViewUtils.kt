/*
 * Kotlin extension helpers set visibility, text colours, a top compound drawable and focusability,
 * and provide a shared click debounce. The ViewUtils object forwards each one for callers that
 * pass the view as an argument.
 */
package com.meldalia.lawyermanager.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.visibleOrGone(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

fun TextView.setTextColorFromContext(context: Context, id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}

/**
 * The !! turns a null result from ContextCompat into a NullPointerException instead of returning
 * null.
 */
fun View.getDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

fun TextView.setTextColorFromRes(@ColorRes id: Int) {
    setTextColor(resources.getColor(id))
}

private var defaultIntervalMillis = 1500L

/**
 * One timestamp is shared by every caller, so an accepted click anywhere blocks all others until
 * the interval passes.
 */
private var lastClickTime = 0L
/**
 * Returns true and records the time only when more than interval ms have passed since the last
 * accepted call. For example, with 1500 ms and a call accepted at t=10,000, a call at 11,200
 * returns false without moving the mark, and one at 11,600 returns true.
 */
fun isIntervalElapsed(interval: Long = defaultIntervalMillis): Boolean {
    val current = System.currentTimeMillis()
    return if (current - lastClickTime > interval) {
        lastClickTime = current
        true
    } else {
        false
    }
}

/**
 * setCompoundDrawables draws with the bounds as given, so they are set to the drawable's minimum
 * size first. The left, right and bottom drawables are cleared.
 */
fun TextView.setTopDrawable(@DrawableRes id: Int) {
    val drawable = getDrawable(id).apply {
        setBounds(0, 0, minimumWidth, minimumHeight)
    }
    setCompoundDrawables(null, drawable, null, null)
}


fun EditText.setEditTextFocusable(enable: Boolean) {
    isFocusable = enable
    isFocusableInTouchMode = enable
}

/**
 * The functions above for callers that pass the view as the first argument. setVisible and setShown
 * are visibleOrGone under the names those callers use: true shows the view, false removes it.
 */
object ViewUtils {
    fun visibleOrGone(v: View, value: Boolean) = v.visibleOrGone(value)

    fun setVisible(v: View, isShow: Boolean) = v.visibleOrGone(isShow)

    fun setShown(v: View, shown: Boolean) = v.visibleOrGone(shown)

    fun visibleOrInvisible(v: View, value: Boolean) = v.visibleOrInvisible(value)

    fun setTextColorFromContext(v: TextView, context: Context, id: Int) = v.setTextColorFromContext(context, id)

    fun setTextColorFromRes(v: TextView, @ColorRes id: Int) = v.setTextColorFromRes(id)

    fun setTopDrawable(v: TextView, @DrawableRes id: Int) = v.setTopDrawable(id)

    fun setEditTextFocusable(v: EditText, enable: Boolean) = v.setEditTextFocusable(enable)

    /**
     * The fully qualified name calls the top-level function, not this method again.
     */
    fun isIntervalElapsed(interval: Long = defaultIntervalMillis) =
        com.meldalia.lawyermanager.utils.isIntervalElapsed(interval)
}
