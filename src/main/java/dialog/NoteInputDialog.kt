/*
 * Full-width dialog pinned to the bottom for editing a note, prefilled with the passed note and
 * with the cursor at its end. Save trims the text, hands it to OnNoteListener and closes. Tapping
 * the outside view compares the trimmed text with the trimmed original. It closes at once when
 * they match, otherwise it asks through a TipDialog shown as a child fragment.
 */
package dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import app.util.Logger
import com.meldalia.lawyermanager.R

class NoteInputDialog : AbsDialog() {

    private val originalNote by lazy { autoWired<String>("notes") }

    companion object Factory {
        fun newInstance(note: String) = NoteInputDialog().apply {
            arguments = Bundle().apply { putString("notes", note) }
        }
    }

    /**
     * Set in initViews; the click handlers read it later, so they require initViews to have run.
     */
    lateinit var etNotes: EditText

    override fun initViews() {
        etNotes = getView(R.id.etNotes)
        etNotes.setText(originalNote)
        // The !! requires a "notes" argument; newInstance always supplies one.
        etNotes.setSelection(originalNote!!.length)
        getView<Button>(R.id.btnSave).setOnClickListener { onSaveClick(it) }
        getView<View>(R.id.vOut).setOnClickListener { onCloseClick(it) }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getLayoutRes() = R.layout.dialog_make_notes

    override fun adjustWindowParams(windowLayoutParams: WindowManager.LayoutParams) {
        // Replaces the base 80% width and centered placement.
        windowLayoutParams.gravity = Gravity.BOTTOM
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Kept apart from the base callback; this class's buttons report only here.
     */
    private var listener: OnNoteListener? = null

    fun setOnNoteListener(listener: OnNoteListener?) {
        this.listener = listener
    }

    private fun onSaveClick(view: View) {
        val notes = etNotes.text.toString().trim()
        // The listener is notified before dismissal; with no listener the text is dropped.
        listener?.onNote(notes)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        Logger.debug("dialog cancel")
        confirmDiscard()
    }

    private fun confirmDiscard() {
        val notes = etNotes.text.toString().trim()
        // Both sides are compared trimmed, so an unedited note closes without a prompt.
        if (TextUtils.equals(originalNote?.trim(), notes)) {
            dismiss()
        } else {
            // The TipDialog keeps its default cancel button, giving the user a way back to
            // editing.
            val tipDialog = TipDialog.newInstance("笔记尚未保存，确定返回视频吗？")
            tipDialog.setConfirmListener(object : ConfirmListener {
                // Left empty so the note dialog stays open with its text.
                override fun cancel() {
                }

                override fun confirm() {
                    dismiss()
                }
            })
            // The child fragment manager ties the prompt's lifetime to this dialog.
            tipDialog.show(childFragmentManager, "")
        }
    }

    /**
     * With empty defaults, so callers override only onNote.
     */
    interface OnNoteListener : ConfirmListener {
        fun onNote(content: String) {}
        override fun cancel() {}
        override fun confirm() {}
    }
}
