package app.picker

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.ArrayRes

/**
 * 滚轮选择器: lists the options it is given in wheels and hands back the chosen one. A target
 * TextView, when given, shows the chosen option.
 */
class OptionPicker private constructor() {

    /**
     * Stay empty until load; the time picker calls load on first use.
     */
    private var hours = emptyList<String>()
    private var minutes = emptyList<String>()

    /** Prepares the hour and minute wheels of the time picker. */
    fun load() {
        hours = TimeValues.hours()
        minutes = TimeValues.minutes()
    }

    /** Picks one of [options]; the callback gets the option, its index and "". */
    fun show(context: Context, title: String, options: Array<String>?, target: TextView?, onPicked: (String, String, String) -> Unit) {
        // A null options array shows nothing and never calls back.
        val items = options?.toList() ?: return
        // The target's current text preselects its option; an unmatched text gives -1, which pick
        // turns into the first option.
        pick(context, title, listOf(items), listOf(items.indexOf(target?.text?.toString()))) {
            target?.text = items[it[0]]
            // The index reaches the callback as a string.
            onPicked(items[it[0]], it[0].toString(), "")
        }
    }

    /** Picks one of [options]; the callback gets its index, the option and "". */
    fun show(context: Context, options: Array<String>, target: TextView, onPicked: (Int, String, String) -> Unit) =
        show(context, "", options, target) { value, index, _ -> onPicked(index.toInt(), value, "") }

    /**
     * Resolves the string array resource and shows the dialog without a title.
     */
    fun show(context: Context, @ArrayRes options: Int, target: TextView, onPicked: (String, String, String) -> Unit) =
        show(context, "", context.resources.getStringArray(options), target, onPicked)

    /** Picks a time of day starting at [current] ("HH:mm"); the callback gets the hour, the minute and "". */
    fun show(context: Context, current: String, onPicked: (String, String, String) -> Unit) {
        if (hours.isEmpty()) load()
        // A value without ':' or with an unknown part starts that wheel at its first entry.
        val parts = current.split(":")
        pick(context, "", listOf(hours, minutes), listOf(hours.indexOf(parts[0]), minutes.indexOf(parts.getOrNull(1)))) {
            onPicked(hours[it[0]], minutes[it[1]], "")
        }
    }

    private fun pick(context: Context, title: String, wheels: List<List<String>>, selected: List<Int>, onOk: (List<Int>) -> Unit) {
        // An empty wheel would need maxValue -1, so nothing is shown and the callback never runs.
        if (wheels.any { it.isEmpty() }) return
        val pickers = wheels.mapIndexed { i, values ->
            NumberPicker(context).apply {
                minValue = 0
                maxValue = values.size - 1
                displayedValues = values.toTypedArray()
                // -1 from indexOf becomes the first entry.
                value = selected[i].coerceAtLeast(0)
                // Keeps the inner text field from taking focus, so the wheel cannot be typed into.
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            }
        }
        // Width 0 with weight 1 gives every wheel an equal share of the row.
        val layout = LinearLayout(context).apply { pickers.forEach { addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) } }
        // onOk runs only on confirm; cancel or dismissal calls nothing. An empty title shows no
        // title bar.
        AlertDialog.Builder(context)
            .setTitle(title.ifEmpty { null })
            .setView(layout)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onOk(pickers.map { it.value }) }
            .show()
    }

    companion object {
        private var instance: OptionPicker? = null

        fun init(context: Context) {
            if (instance == null) instance = OptionPicker()
        }

        /**
         * Works without init: the first call creates the instance.
         */
        fun getInstance(): OptionPicker = instance ?: OptionPicker().also { instance = it }
    }
}
