/*
 * An ImageView that centre-crops its image and clips drawing to a rounded rectangle with radius
 * half the width, which makes a circle when the view is square.
 */
package com.meldalia.lawyermanager.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

class CircleImageView : ImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initStyle()
        scaleType = ImageView.ScaleType.CENTER_CROP
        path = Path()
    }

    private val path: Path

    override fun onDraw(canvas: Canvas?) {
        // rebuild the clip shape for the current size instead of accumulating contours
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), width.toFloat() / 2, width.toFloat() / 2, Path.Direction.CW)
        // Clipping before super.onDraw confines the image to the shape.
        canvas?.clipPath(path)
        super.onDraw(canvas)
    }

    private fun initStyle() {
    }

}
