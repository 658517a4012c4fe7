/*
 * Draws a row of filled dots with one highlighted, and can move the highlight as a RecyclerView
 * scrolls. init reads radius, spacing and both colours from attributes. onMeasure sizes the view
 * from mCount, mRadius and mSpace, then measureIndicator fills mIndicators with dot centres, and
 * onDraw paints from that list. setUpWithRecyclerView changes mCount but does not request layout,
 * so the new count reaches mIndicators only at the next measure pass. Its scroll listener picks
 * the first fully visible item of a LinearLayoutManager, notifies mPositonChangeListener, then
 * calls setCurrent.
 */
package com.meldalia.lawyermanager.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldalia.lawyermanager.R

/**
 * @des 自定义指示器
 *
 */

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var recyclerView: RecyclerView? = null
    var mSelectPosition = 0
    var mSelectColor = Color.parseColor("#FFFFFF")
    lateinit var mPaint: Paint
    var mCount = 0//总数
    var mRadius = 0
    var mDocUnselectColor = 0
    var mSpace = 0

    lateinit var mIndicators: MutableList<PointF>

    init {
        // These starting values are overwritten by the attribute reads below, except mCount, which
        // stays 3 until setUpWithRecyclerView replaces it.
        mCount = 3
        mRadius = 64
        mDocUnselectColor = 0xFF0F0FFF.toInt()
        mSpace = 50
        mIndicators = ArrayList()
        val paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE
        mPaint = paint
        // A 6dp default radius, converted to pixels with the screen density.
        val defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
        val obtainAttributes = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
        mRadius = obtainAttributes.getDimensionPixelSize(R.styleable.IndicatorView_indicatorRadius, defaultRadius.toInt())
        mSpace = obtainAttributes.getDimensionPixelSize(
            R.styleable.IndicatorView_indicatorSpace, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics
            ).toInt()
        )
        mSelectColor = obtainAttributes.getColor(R.styleable.IndicatorView_indicatorSelectColor, 0xFFff0000.toInt())
        mDocUnselectColor = obtainAttributes.getColor(R.styleable.IndicatorView_indicatorColor, 0xFF888888.toInt())
        obtainAttributes.recycle()
    }

    private fun measureIndicator() {
        mIndicators.clear()
        // Each centre is one diameter plus one gap to the right of the previous one. With radius
        // 10 and space 5, the x values are 10, 35, 60.
        var left = 0// 圆心横坐标，后面的点根据前一个点来计算
        for (i in 0 until mCount) {
            val point = PointF()
            when(i == 0){
                true -> left = mRadius
                else -> left += mRadius * 2 + mSpace
            }
            point.x = left.toFloat()
            // Every dot is centred vertically, so measuredHeight must already be set, which
            // onMeasure ensures by calling this afterwards.
            point.y = (measuredHeight / 2).toFloat()
            mIndicators.add(point)
        }
    }

    var mPositonChangeListener: PositionChangeListener? = null


    override fun onDraw(canvas: Canvas?) {
        // Only the colour differs between the selected dot and the others; both are filled with
        // the same radius.
        for (i in mIndicators.indices) {
            val p: PointF = mIndicators[i]
            val pX = p.x
            val pY = p.y
            if (mSelectPosition == i) {
                mPaint.style = Paint.Style.FILL
                mPaint.color = mSelectColor
            } else {
                mPaint.color = mDocUnselectColor
                mPaint.style = Paint.Style.FILL
            }
            canvas?.drawCircle(pX, pY, mRadius.toFloat(), mPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are ignored. With 3 dots, radius 10 and space 5, the width is 60 + 10
        // = 70 and the height is 20 + 10 = 30.
        val width = mRadius * 2 * mCount + (mCount - 1) * mSpace
        val height = 2 * mRadius + mSpace * 2
        setMeasuredDimension(width, height)
        measureIndicator()
    }

    /**
     * Positions are not checked; a value outside 0 until mCount leaves every dot in the unselected
     * colour.
     */
    fun setCurrent(position: Int) {
        mSelectPosition = position
        invalidate()
    }

    fun setUpWithRecyclerView(rv: RecyclerView) {
        recyclerView = rv
        //初始化总共多少个点
        mCount = rv.adapter?.itemCount!!
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (rv.layoutManager is LinearLayoutManager){
                    val linearLayoutManager = rv.layoutManager as LinearLayoutManager
                    val firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // NO_POSITION occurs when no item is fully visible, for example mid-swipe, and
                    // it leaves the highlight unchanged.
                    if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
                        if (mSelectPosition != firstCompletelyVisibleItemPosition) {
                            if (mPositonChangeListener != null) {
                                // The listener receives mSelectColor, the single highlight colour,
                                // together with the new position.
                                mPositonChangeListener!!.onPositionChange(mSelectColor,firstCompletelyVisibleItemPosition)
                            }
                            setCurrent(firstCompletelyVisibleItemPosition)
                        }
                    }
                }


            }
        })
    }

    interface PositionChangeListener {
        fun onPositionChange(color: Int, position: Int)
    }

    fun setListener(listener: PositionChangeListener) {
        mPositonChangeListener = listener
    }
}
