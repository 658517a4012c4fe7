/*
 * A settings row: a RelativeLayout that inflates its own children and configures them once from
 * XML attributes in init, after inflation, since that step reaches those children. Setters then
 * change the name, detail, right text, left icon, right arrow and bottom border. Each setter looks
 * up its child by id on every call rather than caching views.
 */
package me.leon.keeplive

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.dpToPx

class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    init {
        inflate(context, R.layout.layout_setting_item_lib, this)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.SettingItemView)
        // In these reads and in the checks below, -1 means that no resource was given.
        val rightMoreResId = typedArray.getResourceId(R.styleable.SettingItemView_setting_right_more_icon, -1)
        val leftIconResId = typedArray.getResourceId(R.styleable.SettingItemView_setting_left_icon, -1)
        val name = typedArray.getString(R.styleable.SettingItemView_setting_name)
        val detail = typedArray.getString(R.styleable.SettingItemView_setting_detail)
        val content = typedArray.getString(R.styleable.SettingItemView_setting_content)
        // White doubles as the default, so only a non-white color is applied. White leaves the
        // layout's own color in place.
        val nameColor = typedArray.getColor(R.styleable.SettingItemView_setting_name_color, Color.WHITE)
        // The same three attributes are read both as resource ids and as strings. A string literal
        // has no resource id, so this read gives -1 for it.
        val settingNameRes = typedArray.getResourceId(R.styleable.SettingItemView_setting_name, -1)
        val settingDetailRes = typedArray.getResourceId(R.styleable.SettingItemView_setting_detail, -1)
        val settingContentRes = typedArray.getResourceId(R.styleable.SettingItemView_setting_content, -1)
        // The border is hidden unless the attribute says otherwise, while the right arrow is shown
        // by default.
        val hide_border = typedArray.getBoolean(R.styleable.SettingItemView_setting_hide_border, true)
        val hide_more = typedArray.getBoolean(R.styleable.SettingItemView_setting_hide_more, false)
        if (nameColor != Color.WHITE) {
            findViewById<TextView>(R.id.tvSettingName).setTextColor(nameColor)
        }
        findViewById<View>(R.id.vBorder).visibility = if (hide_border) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.ivSettingRight).visibility = if (hide_more) View.GONE else View.VISIBLE

        if (rightMoreResId != -1) {
            setRightMore(rightMoreResId)
        }
        if (leftIconResId != -1) {
            setLeftIcon(leftIconResId)
        }
        if (settingNameRes !=-1){
            setName(settingNameRes)
        }
        if (settingDetailRes !=-1){
            setDetail(settingDetailRes)
        }
        if (settingContentRes !=-1){
            setRightTxt(settingContentRes)
        }

        // Strings are applied after resource ids. For a resource reference, both reads succeed and
        // set the same text twice, while a literal reaches only this path.
        if (!name.isNullOrEmpty()) {
            setName(name)
        }
        if (!detail.isNullOrEmpty()) {
            setDetail(detail)
        }
        if (!content.isNullOrEmpty()) {
            setRightTxt(content)
        }
        // The detail line is removed from layout only when neither form was given. Name and
        // content stay as they are.
        if(settingDetailRes==-1&&detail.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvSettingDetail).visibility = View.GONE
        }
        // recycle must come after every read above, since the TypedArray is not used once
        // returned.
        typedArray.recycle()
    }

    /**
     * Writing layoutParams back requests a new layout; changing the object alone would not.
     */
    fun setBorderMargin(margin: Int) {
        // The margin is in dp; dpToPx applies the density.
        val dipx = margin.toFloat()
        val layoutParams = findViewById<View>(R.id.vBorder)
            .layoutParams as LayoutParams
        layoutParams.marginStart = dpToPx(dipx)
        layoutParams.marginEnd = dpToPx(dipx)
        findViewById<View>(R.id.vBorder).layoutParams = layoutParams
    }

    fun setDetail(detailTxt: String?) {
        findViewById<TextView>(R.id.tvSettingDetail).text = detailTxt
    }

    fun setDetail(detailTxt: Int) {
        findViewById<TextView>(R.id.tvSettingDetail).setText(detailTxt)
    }

    fun setLeftDrawable(@DrawableRes resId: Int) {
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        findViewById<TextView>(R.id.tvSettingName)
            .setCompoundDrawables(
                resources.getDrawable(resId).apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                },
                null,
                null,
                null
            )
    }

    fun setLeftIcon(@DrawableRes resId: Int) {
        findViewById<ImageView>(R.id.ivSettingLeft).visibility = VISIBLE
        findViewById<ImageView>(R.id.ivSettingLeft).setImageResource(resId)
    }

    fun setName(nameTxt: String?) {
        findViewById<TextView>(R.id.tvSettingName).text = nameTxt
    }

    fun setName(nameTxt: Int) {
        findViewById<TextView>(R.id.tvSettingName).setText(nameTxt)
    }

    /**
     * An id of -1 collapses the arrow to zero width and zero end margin. Any other id restores
     * wrap width with a 15 dp end margin. At density 2.0 that is (30 + 0.5).toInt() = 30 px, with
     * the 0.5 rounding to the nearest pixel.
     */
    fun setRightMore(resId: Int) {
        findViewById<ImageView>(R.id.ivSettingRight).setImageResource(resId)
        if (resId == -1) {
            val layoutParams = findViewById<ImageView>(R.id.ivSettingRight)
                .layoutParams as LayoutParams
            layoutParams.width = 0
            layoutParams.setMarginEnd(0)
            findViewById<ImageView>(R.id.ivSettingRight).layoutParams = layoutParams
        } else {
            val width15dp = (15 * resources.displayMetrics.density + 0.5).toInt()
            val layoutParams = findViewById<ImageView>(R.id.ivSettingRight)
                .layoutParams as LayoutParams
            layoutParams.width = LayoutParams.WRAP_CONTENT
            layoutParams.setMarginEnd(width15dp)
            findViewById<ImageView>(R.id.ivSettingRight).layoutParams = layoutParams
        }
    }
    /**
     * A null bitmap clears the image and collapses the arrow. A non-null bitmap leaves width and
     * margin as they are.
     */
    fun setRightMore(bitmap: Bitmap?) {
        findViewById<ImageView>(R.id.ivSettingRight).setImageBitmap(bitmap)
        bitmap?: let {
            val layoutParams = findViewById<ImageView>(R.id.ivSettingRight)
                .layoutParams as LayoutParams
            layoutParams.width = 0
            layoutParams.setMarginEnd(0)
            findViewById<ImageView>(R.id.ivSettingRight).layoutParams = layoutParams
        }
    }

    fun setRightTxt(contentTxt: String?) {
        findViewById<TextView>(R.id.tvSettingContent).text = contentTxt
    }
    fun setRightTxt(@StringRes contentTxt: Int) {
        findViewById<TextView>(R.id.tvSettingContent).setText(contentTxt)
    }

    fun getRightTextView(): TextView {
        return findViewById(R.id.tvSettingContent)
    }

    /**
     * Returns the displayed text, including text that was set from a resource id.
     */
    fun getRightTxt(): String {
        return findViewById<TextView>(R.id.tvSettingContent).text.toString()
    }
    fun getSettingNameView():TextView{
        return findViewById(R.id.tvSettingName)
    }
    /**
     * Uses GONE, not INVISIBLE, so a hidden arrow frees its space.
     */
    fun setRightMoreVisable(visable:Boolean){
        findViewById<ImageView>(R.id.ivSettingRight).visibility = if (visable) View.VISIBLE else View.GONE
    }

}
