/*
 * A RelativeLayout that inflates its title layout through a view binding, attaches the inflated
 * root as its only child, then applies the XML attributes for the left icon, right icon, title,
 * right text and right text color. After that, callers restyle it through setters, attach click
 * handlers, or reach the child views directly through the accessors at the end. The right side
 * holds one text view and one icon view, and the two right-click setters choose which one is
 * shown, so the later call decides.
 */
package com.meldalia.lawyermanager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalia.lawyermanager.R
import com.meldalia.lawyermanager.databinding.LayoutTitleBinding
import app.binding.ViewBindingDelegate

/**
 * 标题栏
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    val binding: LayoutTitleBinding by ViewBindingDelegate(LayoutTitleBinding::class.java)

    init {
        // The inflated root has to be attached before initStyle runs, because every setter only
        // changes children of this root.
        addView(binding.root)
        initStyle(attrs)
    }

    private fun initStyle(attrs: AttributeSet?) {
        // The attributes are read only here. The -1 default on each getResourceId call marks an
        // attribute that was not set or does not refer to a resource.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        val leftIcon = typedArray.getResourceId(R.styleable.TitleBar_left_icon, -1)
        val rightIcon = typedArray.getResourceId(R.styleable.TitleBar_right_icon, -1)
        // Title and right text are each read twice, once as a string and once as a resource id.
        // With @string/x both reads succeed, and with a literal only the string read does.
        val titleTxtString = typedArray.getString(R.styleable.TitleBar_title)
        val titleTxt = typedArray.getResourceId(R.styleable.TitleBar_title, -1)
        val rightTxtString = typedArray.getString(R.styleable.TitleBar_right_text).orEmpty()
        val rightTxt = typedArray.getResourceId(R.styleable.TitleBar_right_text, -1)
        // When no right_text_color is given, the text color falls back to R.color.txt_title.
        val color = typedArray.getColor(
            R.styleable.TitleBar_right_text_color,
            resources.getColor(R.color.txt_title))

        if (leftIcon != -1) {
            setLeftIcon(leftIcon)
        }
        if (rightIcon != -1) {
            setRightIcon(rightIcon)
        }
        // The resource id is applied first and any non-empty string after it, so a literal title
        // overrides; for a string reference both give the same text.
        if (titleTxt != -1) {
            setTitle(titleTxt)
        }
        if (!titleTxtString.isNullOrEmpty()) {
            setTitle(titleTxtString)
        }
        if (rightTxt != -1) {
            setRightTxt(rightTxt)
        }
        if (rightTxtString.isNotEmpty()) {
            setRightTxt(rightTxtString)
        }

        // The color is set on the right text view even when no right text was supplied.
        binding.tvRight.setTextColor(color)
        // The typed array is recycled only after all reads, so any new attribute read must come
        // before this line.
        typedArray.recycle()
    }

    fun setLeftClick(block: (View) -> Unit) {
        binding.ivLeft.setOnClickListener {
            block(it)
        }
    }


    /**
     * The same handler goes on both the second right icon and the second right text, so a tap on
     * either runs it.
     */
    fun setRight1Click(block: (View) -> Unit) {
        binding.ivRight1.setOnClickListener {
            block(it)
        }
        binding.tvRight1.setOnClickListener {
            block(it)
        }
    }

    /**
     * Shows the right text and hides the right icon. setRightIconClick does the opposite, so only
     * the most recent of the two stays visible.
     */
    fun setRightClick(block: (View) -> Unit) {
        binding.tvRight.isVisible = true
        binding.ivRight.isGone = true
        binding.tvRight.setOnClickListener {
            block(it)
        }
    }

    fun setRightIconClick(block: (View) -> Unit) {
        binding.tvRight.isGone = true
        binding.ivRight.isVisible = true
        binding.ivRight.setOnClickListener {
            block(it)
        }
    }

    fun setLeftIcon(iconResId: Int) {
        binding.ivLeft.setImageResource(iconResId)
    }
    fun setRightBackGround(@DrawableRes iconResId: Int) {
        binding.tvRight.setBackgroundResource(iconResId)
    }
    fun setRightIcon(iconResId: Int) {
        binding.ivRight.setImageResource(iconResId)
    }

    /**
     * The Int overloads treat the argument as a string resource id, so pass literal text through
     * the String overloads.
     */
    fun setRightTxt(text: Int) {
        binding.tvRight.setText(text)
    }

    fun setTitle(txtTitle: Int) {
        binding.tvTitle.setText(txtTitle)
    }

    fun setRightTxt(text: String) {
        binding.tvRight.text = text
    }

    fun setTitle(txtTitle: String) {
        binding.tvTitle.text = txtTitle
    }

    /**
     * Takes a color resource id and resolves it through the context. setRightTxtColor below takes
     * an already resolved ARGB value.
     */
    fun setRightTxtColorRes(@ColorRes color: Int) {
        binding.tvRight.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setRightTxtColor(color: Int) {
        binding.tvRight.setTextColor(color)
    }

    val titleView get() = binding.tvTitle

    fun getRightIconView() = binding.ivRight

    fun getLeftIconView() = binding.ivLeft

    fun getRightBtn() = binding.tvRight

    val rightIV1 get() = binding.ivRight1

    val rightTV1 get() = binding.tvRight1
}
