/*
 * Passes the width spec as both specs, so ImageView measures height under the width's constraint;
 * an exact width gives an equal height.
 */
package com.meldalia.lawyermanager.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SquareImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ImageView(context,attributeSet){

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
