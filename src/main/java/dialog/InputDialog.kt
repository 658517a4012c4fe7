/*
 * Dialog with a title and a text field that takes a refusal reason. Confirm only goes through when
 * the field is non-empty; otherwise a toast asks for input. The caller reads inputText, which
 * reads the field's current text on each access, typically from its confirm callback.
 */
package dialog

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.meldalia.lawyermanager.R
import com.meldalia.lawyermanager.utils.showShortToast

/**
 * 弹窗
 */
class InputDialog : AbsDialog() {

    private val title by lazy { autoWired<String>("title") }

    companion object Factory {
        /**
         * 创建实例
         */
        fun newInstance(title: String) = InputDialog().apply {
            arguments = Bundle()
                .apply {
                    putString("title", title)
                }
        }
    }

    override fun initViews() {
        getView<TextView>(R.id.tvConfirm).setOnClickListener {
            // No trimming is done, so whitespace-only input counts as non-empty.
            if (inputText.isNotEmpty()) {
                dismiss()
                getCallback()?.confirm()
            } else {
                // The dialog stays open until something is entered.
                context?.showShortToast("请输入拒绝理由")
            }
        }
        setTextById(R.id.tvTitle, title)
        getView<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            getCallback()?.cancel()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_input
    }

    /**
     * 获取内容
     */
    val inputText: String
        get() = getView<EditText>(R.id.tvContent).text.toString()

}
