/*
 * Dialog showing content text with a confirm button and an optional cancel button. Each button
 * first dismisses, then reports to the stored ConfirmListener. Both values come from the arguments
 * that newInstance sets.
 */
package dialog

import android.os.Bundle
import android.widget.TextView
import com.meldalia.lawyermanager.R
import com.meldalia.lawyermanager.utils.visibleOrGone

/**
 * 弹窗
 */
open class TipDialog : AbsDialog() {

    companion object Factory {
        /**
         * 创建实例
         */
        fun newInstance(content: String,
                        hasCancel: Boolean = true) =
                TipDialog().apply {
                    // The keys must match the autoWired reads below.
                    arguments = Bundle()
                        .apply {
                            putString("content", content)
                            putBoolean("hasCancel", hasCancel)
                        }
                }
    }

    /**
     * Read lazily on first use in initViews.
     */
    private val content by lazy { autoWired<String>("content") }
    /**
     * A missing flag is treated as true at the call to visibleOrGone.
     */
    private val hasCancel by lazy { autoWired<Boolean>("hasCancel") }

    override fun initViews() {
        getView<TextView>(R.id.tvConfirm).setOnClickListener {
            // Dismisses first, so the callback runs with the dialog already closing.
            dismiss()
            getCallback()?.confirm()
        }
        setTextById(R.id.tvContent, content)
        getView<TextView>(R.id.tvCancel).run {
            // A hidden cancel button leaves confirm as the only way out unless back-press cancels.
            visibleOrGone(hasCancel ?: true)
            setOnClickListener {
                dismiss()
                getCallback()?.cancel()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_ios_choose2
    }

}
