/*
 * Keeps an EditText centred while its text is blank and start-aligned once it holds any
 * non-whitespace character, checked after every text change.
 */
package com.meldalia.keqiao.ui.msg.message.history

import android.text.Editable
import android.view.View
import android.widget.EditText
import me.leon.devsuit.widget.SimpleTextWatcher

class AlignmentWatcher(private val editText: EditText) : SimpleTextWatcher() {
    override fun afterTextChanged(editable: Editable?) {
        val isNotEmpty = editable.toString().trim().isNotEmpty()
        editText.textAlignment =
            if (isNotEmpty) View.TEXT_ALIGNMENT_TEXT_START else View.TEXT_ALIGNMENT_CENTER
    }
}
