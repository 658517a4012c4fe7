/*
 * A settings row whose child views come from a LayoutSettingItemBinding; init adds the binding's
 * root to this RelativeLayout. initStyle applies the XML attributes once: name, centre text, right
 * text, left and right icons, border visibility and text sizes. The public setters and getters
 * change or expose the same child views afterwards. For the right "more" icon, visibility, image,
 * width and end margin are set separately, and the setters change only some of these.
 */
package com.meldalia.lawyermanager.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding.ViewBindingDelegate
import app.util.dpToPx
import com.meldalia.lawyermanager.R
import com.meldalia.lawyermanager.databinding.LayoutSettingItemBinding

class SettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    val binding: LayoutSettingItemBinding by ViewBindingDelegate(LayoutSettingItemBinding::class.java)

    init {
        addView(binding.root)
        initStyle(attrs)
    }

    private fun initStyle(attrs: AttributeSet?) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        // -1 stands for "attribute not set" in every resource id read here.
        val rightImg = array.getResourceId(R.styleable.SettingItemView_setting_right_img, -1)
        val rightMore = array.getResourceId(R.styleable.SettingItemView_setting_right_more_icon, -1)
        val name = array.getString(R.styleable.SettingItemView_setting_name)
        val centerText = array.getString(R.styleable.SettingItemView_setting_center_text)
        // The -1 default also equals opaque white as an ARGB int, so an explicit white name colour
        // is treated as unset.
        val nameColor = array.getColor(R.styleable.SettingItemView_setting_name_color, -1)
        // setting_name is read twice, as a resource id here and as a string above; a literal
        // string has no resource id, so only the string branch applies to it.
        val nameRes = array.getResourceId(R.styleable.SettingItemView_setting_name, -1)
        val rightTxt = array.getString(R.styleable.SettingItemView_setting_right_text)
        val rightTxtRes = array.getResourceId(R.styleable.SettingItemView_setting_right_text, -1)
        val borderHide = array.getBoolean(R.styleable.SettingItemView_setting_hide_border, false)
        val hideMore = array.getBoolean(R.styleable.SettingItemView_setting_hide_more, false)
        val leftRes = array.getResourceId(R.styleable.SettingItemView_setting_left_drawable, -1)
        val nameSize = array.getDimensionPixelSize(R.styleable.SettingItemView_setting_name_size, 0)
        val contentSize =
            array.getDimensionPixelSize(R.styleable.SettingItemView_setting_content_size, 0)
        if (nameColor != -1) {
            binding.tvSettingName.setTextColor(nameColor)
        }
        binding.vBorder.visibility = if (borderHide) View.GONE else View.VISIBLE
        // This hides the more icon only through visibility; width and margin are left as in the
        // layout.
        binding.ivSettingRight.visibility = if (hideMore) View.GONE else View.VISIBLE
        if (rightImg != -1) {
            setRightImg(rightImg)
        }
        if (rightMore != -1) {
            setRightMore(rightMore)
        }
        if (leftRes != -1) {
            setLeftDrawable(leftRes)
        }
        // The resource branch runs first and the string branch second. For a resource both yield
        // the same text, so the final name is the same either way.
        if (nameRes != -1) {
            setName(nameRes)
        }
        if (!name.isNullOrEmpty()) {
            setName(name)
        }
        if (!centerText.isNullOrEmpty()) {
            binding.tvCenterText.text = centerText
        }
        if (rightTxtRes != -1) {
            setRightTxt(rightTxtRes)
        }
        if (!rightTxt.isNullOrEmpty()) {
            setRightTxt(rightTxt)
        }
        if (nameSize != 0) {
            setNameSize(nameSize)
        }
        if (contentSize != 0) {
            setContentSize(contentSize)
        }
        array.recycle()
    }

    /**
     * setCompoundDrawables draws the drawable at its existing bounds, so the bounds are set to its
     * minimum size first; without them it would not appear.
     */
    private fun setLeftDrawable(@DrawableRes resId: Int) {
        binding.tvSettingName.apply {
            val drawable = ContextCompat.getDrawable(this@SettingItemView.context, resId)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            this.setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * setRightMore(null) resolves to the Bitmap overload, which clears the image and collapses the
     * icon's width and margin. Hiding also disables the whole row. Showing restores ic_detail at
     * wrap-content width and re-enables the row.
     */
    fun hideMore(isHide: Boolean) {
        if (isHide) {
            setRightMore(null)
        } else {
            setRightMore(R.drawable.ic_detail)
        }
        this.isEnabled = !isHide
    }


    fun setBorderMargin(margin: Int) {
        // The margin is in dp; dpToPx applies the density.
        val dpMargin = margin.toFloat()
        // The cast needs the icon's parent to be a RelativeLayout; any other parent type throws
        // ClassCastException.
        val layoutParams = binding.vBorder.layoutParams as LayoutParams
        layoutParams.marginStart = dpToPx(dpMargin)
        layoutParams.marginEnd = dpToPx(dpMargin)
        binding.vBorder.layoutParams = layoutParams
    }

    fun setName(@StringRes resId: Int) {
        binding.tvSettingName.setText(resId)
    }

    /**
     * -1 collapses the icon to zero width with no margin. Any other id restores wrap-content width
     * and a 15dp end margin.
     */
    fun setRightMore(@DrawableRes resId: Int) {
        binding.ivSettingRight.setImageResource(resId)
        if (resId == -1) {
            val layoutParams = binding.ivSettingRight.layoutParams as LayoutParams
            layoutParams.width = 0
            layoutParams.marginEnd = 0
            binding.ivSettingRight.layoutParams = layoutParams
        } else {
            val layoutParams = binding.ivSettingRight.layoutParams as LayoutParams
            layoutParams.width = LayoutParams.WRAP_CONTENT
            val scale = resources.displayMetrics.density
            // Rounds 15dp to pixels: at density 3 this gives 45.5, truncated to 45.
            val marginPx = (scale * 15 + 0.5).toInt()
            layoutParams.marginEnd = marginPx
            binding.ivSettingRight.layoutParams = layoutParams
        }
    }

    fun setRightTxt(@StringRes resId: Int) {
        binding.tvSettingContent.setText(resId)
    }

    fun setName(text: CharSequence?) {
        binding.tvSettingName.text = text
    }

    fun setRightTxt(text: String?) {
        binding.tvSettingContent.text = text
    }

    /**
     * Only null changes the layout. A non-null bitmap keeps whatever width and margin were set
     * before, so after a collapse it stays at zero width until setRightMore is called with a real
     * resource id.
     */
    fun setRightMore(source: Bitmap?) {
        binding.ivSettingRight.setImageBitmap(source)
        if (source == null) {
            val layoutParams = binding.ivSettingRight.layoutParams as LayoutParams
            layoutParams.width = 0
            layoutParams.marginEnd = 0
            binding.ivSettingRight.layoutParams = layoutParams
        }
    }

    /**
     * The size is in pixels because initStyle reads it with getDimensionPixelSize.
     */
    private fun setContentSize(size: Int) {
        binding.tvSettingContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    private fun setNameSize(size: Int) {
        binding.tvSettingName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    /**
     * Returns the image set by setRightImg, which is not the "more" icon.
     */
    fun getRightImg(): CircleImageView {
        return binding.ivSettingImg
    }

    fun getRightTextView(): TextView {
        return binding.tvSettingContent
    }

    fun getRightTxt(): String {
        return binding.tvSettingContent.text.toString()
    }

    fun getSettingNameView(): TextView {
        return binding.tvSettingName
    }

    fun hideBorder(isHide: Boolean) {
        binding.vBorder.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    fun setRightImg(@DrawableRes resId: Int) {
        binding.ivSettingImg.setImageResource(resId)
    }

    /**
     * Changes only visibility; a width collapsed by setRightMore stays collapsed.
     */
    fun setRightMoreVisable(visability: Boolean) {
        binding.ivSettingRight.visibility = if (visability) View.VISIBLE else View.GONE
    }

}
