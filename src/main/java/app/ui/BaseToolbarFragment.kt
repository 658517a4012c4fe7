/*
 * Gives binding-based fragments one helper that fills a shared toolbar's title layout with a
 * title, an optional right text or icon, and an optional white-on-blue style.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.meldalia.lawyermanager.R
import com.meldalia.lawyermanager.databinding.BaseViewToolbarBinding
import com.meldalia.lawyermanager.utils.StatusBarUtils

/**
 * A binding fragment whose subclasses may style a shared toolbar binding.
 */
abstract class BaseToolbarFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    fun setTitleBar(
        title: String,
        useDefaultStyle: Boolean = true,
        toolbarBinding: BaseViewToolbarBinding,
        rightText: String? = null,
        @DrawableRes rightIcon: Int? = null,
        onRightClick: (() -> Unit)? = null
    ) {
        toolbarBinding.titleLayout.apply {
            setTitle(title)
            // Text and icon can both be set. Both forward taps to the same onRightClick, and a
            // null callback makes taps do nothing.
            rightText?.let {
                setRightTxt(rightText)
                setRightClick { onRightClick?.invoke() }
            }

            rightIcon?.let {
                setRightIcon(rightIcon)
                setRightIconClick { onRightClick?.invoke() }
            }
            // requireActivity throws when the fragment is detached, so this non-default path must
            // run only while the fragment is attached.
            if (!useDefaultStyle) {
                titleView.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
                background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.shape_blue_bg_rect_1
                )
                StatusBarUtils.adjustForStatusBar(requireActivity(), toolbarBinding.titleLayout)
            }
        }
    }
}
