/*
 * Clips the image to a rounded rectangle, or to a shape with half-width corners when isCircle is
 * set. initStyle reads the four corner radii and the flag once, in the constructor. onDraw then
 * rebuilds the shared path from the current width and height, clips the canvas to it, and lets
 * ImageView draw the bitmap inside that clip.
 */
package com.meldalia.lawyermanager.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.meldalia.lawyermanager.R

/**
 * @des 圆角的 imageView
 */
class CornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ImageView(context, attrs) {
    /**
     * Corner radii in pixels; 0, the default when the attribute is absent, gives a square corner.
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    /**
     * When true, onDraw ignores all four corner radii.
     */
    private var isCircle = false
    private val path: Path = Path()

    init {
        initStyle(attrs)
        // Runs after the ImageView constructor has applied XML attributes, so it replaces any
        // scaleType set in layout.
        scaleType = ScaleType.CENTER_CROP
    }
    private fun initStyle(attrs: AttributeSet?) {

        val array = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView)
        topLeftRadius = array.getDimensionPixelSize(R.styleable.CornerImageView_topLeftRadius, 0)
            .toFloat()
        topRightRadius = array.getDimensionPixelSize(R.styleable.CornerImageView_topRightRadius, 0)
            .toFloat()
        bottomRightRadius =
            array.getDimensionPixelSize(R.styleable.CornerImageView_bottomRightRadius, 0).toFloat()
        bottomLeftRadius =
            array.getDimensionPixelSize(R.styleable.CornerImageView_bottomLeftRadius, 0).toFloat()
        isCircle = array.getBoolean(R.styleable.CornerImageView_isCircle, false)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        // The outline is built afresh for the current size on every draw.
        path.reset()
        // Both radii are half the width: a 100x100 view gets radius 50, a full circle; only a
        // square view gives a true circle.
        if (isCircle) {
            path.addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                width.toFloat() / 2,
                width.toFloat() / 2,
                Path.Direction.CW
            )
        } else {
            // The array holds x/y radius pairs clockwise from top-left: top-left, top-right,
            // bottom-right, bottom-left.
            path.addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                floatArrayOf(
                    topLeftRadius,
                    topLeftRadius,
                    topRightRadius,
                    topRightRadius,
                    bottomRightRadius,
                    bottomRightRadius,
                    bottomLeftRadius,
                    bottomLeftRadius
                ),
                Path.Direction.CW
            )
        }
        // Clipping must come before super.onDraw so that pixels outside the path are never drawn;
        // a null canvas skips the clip.
        if (canvas != null) {
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
