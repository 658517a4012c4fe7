/*
 * Two-button confirmation dialog configured entirely through the arguments set by newInstance. The
 * title hides when empty. The cancel button and its divider show unless show_cancel is false.
 * Custom button labels replace the layout's text only when non-empty. Confirm clicks pass through
 * isIntervalElapsed(1500) before acting.
 */
package dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import com.meldalia.lawyermanager.R
import com.meldalia.lawyermanager.utils.isIntervalElapsed
import com.meldalia.lawyermanager.utils.visibleOrGone

/**
 * 弹窗
 */
open class ConfirmDialog : AbsDialog() {

    /**
     * Lazy, so each value is read from arguments on first use in initViews.
     */
    private val title by lazy { autoWired<String>("title") }
    private val content by lazy { autoWired<String>("content") }
    private val showCancel by lazy { autoWired<Boolean>("show_cancel")}
    private val autoDismiss by lazy { autoWired<Boolean>("autoDismiss") }
    private val cancelStr by lazy { autoWired<String>("cancelStr") }
    private val confirmStr by lazy { autoWired<String>("confirmStr") }

    companion object {
        /**
         * 创建实例
         */
        fun newInstance(title: String,
                        content: String = "",
                        showCancel: Boolean = true,
                        autoDismiss: Boolean = true,
                        cancelStr:String="",
                        confirmStr:String="") =
                ConfirmDialog().apply {
                    // These keys must match the autoWired keys above, or the values read back as
                    // null.
                    arguments = Bundle()
                        .apply {
                            putString("title", title)
                            putString("content", content)
                            putString("cancelStr", cancelStr)
                            putString("confirmStr", confirmStr)
                            putBoolean("show_cancel", showCancel)
                            putBoolean("autoDismiss", autoDismiss)
                        }
                    // Back-press cancels only when a cancel button is shown.
                    isCancelable=showCancel

                }
    }

    override fun initViews() {
        getView<TextView>(R.id.tvConfirm).run {
            setOnClickListener {
                // When this returns false, the click only logs and neither dismisses nor calls
                // back.
                val hasElapsed = isIntervalElapsed(1500)
                if (hasElapsed) {
                    // Only an explicit true dismisses; with false the dialog stays open after
                    // confirm is reported.
                    if (autoDismiss == true) dismiss()
                    getCallback()?.confirm()
                } else {
                    Log.e("TAG", "重复点击")
                }
            }
            // newInstance passes "" by default, so the layout's own label stays.
            if (!confirmStr.isNullOrEmpty()) {
                text = confirmStr
            }
        }
        getView<TextView>(R.id.tvTitle).run {
            text = title
            // A null or empty title collapses the title view.
            visibility = View.VISIBLE.takeIf { !title.isNullOrEmpty() } ?: View.GONE
        }
        // A missing flag counts as true, so the divider and cancel button show.
        getView<View>(R.id.vSplit).run { visibleOrGone(showCancel ?: true) }
        getView<View>(R.id.tvCancel).run { visibleOrGone(showCancel ?: true) }
        getView<TextView>(R.id.tvContent).run {
            // Lets long content scroll inside the text view.
            movementMethod = ScrollingMovementMethod()
        }
        setTextById(R.id.tvContent, content)
        getView<TextView>(R.id.tvCancel).run {
            if (!cancelStr.isNullOrEmpty()) {
                text = cancelStr
            }
            setOnClickListener {
                // Cancel always dismisses, then reports.
                dismiss()
                getCallback()?.cancel()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_ios_choose
    }

}
