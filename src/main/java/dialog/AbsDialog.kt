/*
 * Base dialog fragment that a subclass completes by supplying a layout and wiring its views.
 * onCreateDialog records the display size and builds a Dialog with the fixed theme and layout.
 * onStart then runs initViews before applyDialogSize, which sets the window width and lets
 * subclasses adjust the window parameters. Subclasses read their arguments through autoWired and
 * reach the one stored ConfirmListener through getCallback.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.meldalia.lawyermanager.R

/**
 *  抽象弹窗
 */
abstract class AbsDialog : AppCompatDialogFragment() {

    /**
     *  当前设备的宽高及分辨率
     */
    private var screenWidth = 0
    private var screenHeight = 0
    private var screenDensity = 0f

    /**
     * Only one listener is kept; a later setConfirmListener call replaces the earlier one.
     */
    private var callback: ConfirmListener? = null

    /**
     * 读取Bundle中的值，类型不符时返回null
     */
    private fun <T> Bundle.getBundleValue(key: String, default: T?): T? {
        // A key that is absent, or present with a null value, yields the default; any other value
        // is cast to T.
        return if (get(key) != null) {
            try {
                get(key) as T
            } catch (e: ClassCastException) {
                e.printStackTrace()
                null
            }
        } else default
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read here, before onStart, so applyDialogSize never scales a zero width.
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        screenDensity = resources.displayMetrics.density

        return Dialog(requireContext(), getThemeRes()).apply {
            setContentView(getLayoutRes())
            // Only outside touches are blocked; back-press dismissal still follows isCancelable.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // The content view already exists at this point, so getView can find the layout's views.
        // This runs on every onStart, so listeners are set again each time the dialog returns.
        initViews()
        applyDialogSize()
    }

    /**
     * 设置上级点击回调
     */
    fun setConfirmListener(callback: ConfirmListener) {
        this.callback = callback
    }

    /**
     * 获取传递的参数
     */
    protected fun <T> autoWired(key: String, default: T? = null): T? {
        // With no arguments Bundle this returns null, even when a default is given.
        val argument = arguments ?: return null
        return argument.getBundleValue(key, default)
    }

    /**
     * 设置布局
     */
    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    /**
     * 初始化View
     */
    protected abstract fun initViews()

    /**
     * 再次触达弹窗宽高
     */
    open fun applyDialogSize() {
        dialog?.run {
            // Adding 0.5 rounds to the nearest pixel: 1080 px gives 864.5, which becomes 864.
            val width = (screenWidth * 0.8 + 0.5).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.setLayout(width, height)
            // Runs after setLayout so a subclass value, such as MATCH_PARENT, overrides the 80%
            // width.
            applyWindowLayout()
        }
    }

    /**
     *  调整参数
     */
    private fun applyWindowLayout() {
        val window = dialog?.window!!
        val windowLayoutParams = window.attributes.apply { adjustWindowParams(this) }
        // Assigning attributes back is what applies the edited parameters to the window.
        window.attributes = windowLayoutParams
    }

    open fun adjustWindowParams(windowLayoutParams: WindowManager.LayoutParams) {}

    /**
     *  获取弹窗上的控件
     */
    fun <T : View> getView(@IdRes id: Int): T {
        // Only valid once onCreateDialog has set the content view.
        return dialog?.findViewById<View>(id) as T
    }

    /**
     * Returns the dialog itself so calls can be chained.
     */
    fun setTextById(@IdRes id: Int, text: String?) = apply { getView<TextView>(id).text = text }
    protected fun getCallback() = callback
    fun getThemeRes() = R.style.dialog
    /**
     * Allows dismissal after the host's state has been saved, where a plain dismiss would throw.
     */
    override fun dismiss() = dismissAllowingStateLoss()

    interface ConfirmListener {
        fun cancel()
        fun confirm()
    }
}
