/*
 * A bottom navigation bar that draws its own icons and titles and swaps fragments inside
 * containerId. Items are registered with addItem. build then turns them into bitmaps, icon rects
 * and fragment instances and shows firstCheckedIndex, so containerId and firstCheckedIndex must be
 * set before it runs. On each layout, initParam splits the width into equal slots and places icons
 * and titles, which onDraw paints in the checked or unchecked style. A tap switches only when
 * press and release fall in the same slot, and the listener may veto it.
 */
package com.meldalia.lawyermanager.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.Logger

class BottomBar(context: Context, @Nullable attr: AttributeSet) : FrameLayout(context, attr) {

    /**
     * Holds the fragment last shown. switchFragment hides it before showing the next one.
     */
    private var currentFragment: Fragment? = null

    /**
     * Gives the id of the view the fragments are added to. The first fragment is added during
     * build.
     */
    var containerId = 0

    /**
     * These four lists run in parallel by item position: addItem appends to each, and removeItem
     * deletes the same index from each.
     */
    private val fragmentClassList = ArrayList<Class<out Fragment>>()

    private val titleList = ArrayList<String>()

    private val iconResBeforeList = ArrayList<Int>()

    private val iconResAfterList = ArrayList<Int>()

    private val fragmentList = ArrayList<Fragment>()

    /**
     * Caches one instance per fragment class, so a repeated build reuses the fragment rather than
     * creating a new one.
     */
    private val fragmentMap = ArrayMap<Class<out Fragment>, Fragment>()

    private val paint = Paint()

    private val iconBitmapBeforeList = ArrayList<Bitmap>()

    private val iconBitmapAfterList = ArrayList<Bitmap>()

    /**
     * Holds the icon bounds in pixels. build creates them empty and initParam fills them in.
     */
    val iconRectList = ArrayList<Rect>()

    var itemCount = 0

    private var titleColorBefore = Color.parseColor("#999999")

    private var titleColorAfter = Color.parseColor("#ff5d5e")

    /**
     * When true, titles are not drawn and the icon alone is centred vertically.
     */
    var isHideText = false
    var titleSizeInDp = 10

    /**
     * Icon size and icon-title gap are in dp and are converted to pixels on every layout.
     */
    var iconWidth = 22
    var iconHeight = 22

    var titleIconMargin = 1

    private val titleXList = ArrayList<Int>()

    private var titleBaseLine = 0

    private var currentCheckedIndex = 0

    /**
     * Holds the slot pressed by the last ACTION_DOWN, or -1 when no press is pending.
     */
    private var target = -1

    /**
     * Holds the pixel width of one slot. It stays 0 until the first layout.
     */
    private var parentItemWidth = 0

    /**
     * Bitmap drawables are used directly and vector drawables are rasterised at their intrinsic
     * size. Any other drawable type throws.
     */
    private fun getBitmap(resId: Int): Bitmap = ContextCompat.getDrawable(context, resId).run {
        when (this) {
            is BitmapDrawable -> bitmap
            is VectorDrawable -> Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                setBounds(0, 0, canvas.width, canvas.height)
                draw(canvas)
            }
            else -> throw IllegalStateException("UnSupport Drawable!!")
        }
    }

    private fun initParam() {
        // Without items there are no slots, and the division below would divide by zero.
        if (itemCount == 0) return
        // For example, width 1080 with no padding and 4 items gives 270 px per slot.
        parentItemWidth = (width - paddingLeft - paddingRight) / itemCount
        val parentHeight = height
        val iconWidth = dp2px(iconWidth.toFloat())
        val iconHeight = dp2px(iconHeight.toFloat())
        val titleIconMarginHalf = dp2px(titleIconMargin.toFloat() / 2)
        val titleSize = dp2px(titleSizeInDp.toFloat())
        paint.textSize = titleSize.toFloat()
        val bounds = Rect()
        // Only the first title's height is measured, and it is used for every item.
        paint.getTextBounds(titleList[0], 0, titleList[0].length, bounds)
        val textHeight = bounds.height()
        // Centres the icon plus gap and text block. For example, height 150, icon 66, half gap 2
        // and text 29 give top = (150-66-31)/2 = 26.
        val top = (parentHeight - iconHeight - if (isHideText) 0 else (titleIconMarginHalf + textHeight)) / 2
        // The baseline sits as far above the bottom as the icon sits below the top.
        titleBaseLine = parentHeight - top
        // Centres the icon in its slot. For example, (270-66)/2 = 102, plus the left padding.
        val offset = (parentItemWidth - iconWidth) / 2 + paddingLeft
        for (i in 0 until itemCount) {
            val start = parentItemWidth * i + offset
            iconRectList[i].apply {
                left = start
                this.top = top
                right = start + iconWidth
                bottom = top + iconHeight
            }
        }
        // positions are recomputed on every layout pass
        titleXList.clear()
        for (i in 0 until itemCount) {
            val title = titleList[i]
            paint.getTextBounds(title, 0, title.length, bounds)
            // Centres each title under its icon.
            titleXList.add(iconRectList[i].centerX() - bounds.width() / 2)
        }
    }

    /**
     * Only records the item. Nothing is decoded or instantiated until build.
     */
    fun addItem(fragmentClass: Class<out Fragment>, title: String, iconResBefore: Int, iconResAfter: Int) {
        fragmentClassList.add(fragmentClass)
        titleList.add(title)
        iconResBeforeList.add(iconResBefore)
        iconResAfterList.add(iconResAfter)
    }

    /**
     * Rebuilds every derived list from the registered items, then selects and shows
     * firstCheckedIndex.
     */
    fun build() {
        itemCount = fragmentClassList.size
        fragmentList.clear()
        iconBitmapBeforeList.clear()
        iconBitmapAfterList.clear()
        iconRectList.clear()
        titleXList.clear()
        for (i in 0 until itemCount) {
            val iconBitmapBefore = getBitmap(iconResBeforeList[i])
            iconBitmapBeforeList.add(iconBitmapBefore)
            val iconBitmapAfter = getBitmap(iconResAfterList[i])
            iconBitmapAfterList.add(iconBitmapAfter)
            val rect = Rect()
            iconRectList.add(rect)
            val fragmentClass = fragmentClassList[i]
            try {
                // A cached instance is reused, so the same fragment object reaches switchFragment
                // across builds.
                if (fragmentMap.containsKey(fragmentClass)) {
                    fragmentList.add(fragmentMap[fragmentClass]!!)
                } else {
                    // newInstance needs a no-argument constructor. If it fails, the error is
                    // printed and the loop moves to the next item.
                    fragmentClass.newInstance().apply {
                        fragmentList.add(this)
                        fragmentMap[fragmentClass] = this
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        currentCheckedIndex = firstCheckedIndex
        switchFragment(currentCheckedIndex)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (itemCount == 0) return
        // Anti-aliasing is off for the bitmaps and turned back on for the text.
        paint.isAntiAlias = false
        for (i in 0 until itemCount) {
            // The checked item uses its after icon and colour, and every other item uses its
            // before ones.
            val iconBitmap = if (i == currentCheckedIndex) iconBitmapAfterList[i] else iconBitmapBeforeList[i]
            val iconRect = iconRectList[i]
            iconBitmap?.let {
                canvas.drawBitmap(it, null, iconRect, paint)
            }
        }
        if (isHideText.not()) {
            paint.isAntiAlias = true
            for (i in 0 until itemCount) {
                val title = titleList[i]
                paint.color = if (i == currentCheckedIndex) titleColorAfter else titleColorBefore
                canvas.drawText(title, titleXList[i].toFloat(), titleBaseLine.toFloat(), paint)
            }
        }
    }

    /**
     * Positions depend on the final size, so they are recomputed after every layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        initParam()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A release counts only if it is not above the bar and lands in the pressed slot. If
            // the listener intercepts, the method returns before target is cleared and before the
            // selection changes.
            MotionEvent.ACTION_UP -> if (event.y >= 0) {
                if (target == withinWhichArea(event.x.toInt())) {
                    listener?.let {
                        val fragmentClass = fragmentClassList[target]
                        val shouldIntercept = it.onInterceptFragment(fragmentClass)
                        if (shouldIntercept) {
                            Log.d("BottomBar", "拦截")
                            return true
                        }
                    }
                    switchFragment(target)
                    currentCheckedIndex = target
                    invalidate()
                }
                target = -1
            }
            // Records the pressed slot so ACTION_UP can check the finger stayed in it.
            MotionEvent.ACTION_DOWN -> target = withinWhichArea(event.x.toInt())
        }
        // Consuming ACTION_DOWN is what makes the matching ACTION_UP arrive here.
        return true
    }

    /**
     * The slot under x, measured from the left padding; an x in the padding or in the remainder
     * past the last slot counts as the nearest slot.
     */
    private fun withinWhichArea(x: Int): Int = ((x - paddingLeft) / parentItemWidth).coerceIn(0, itemCount - 1)

    /**
     * Rounds to the nearest pixel. For example, 22 dp at density 3.0 gives 66.5, which becomes 66.
     */
    private fun dp2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    var listener: OnFragmentSwitchListener? = null

    var firstCheckedIndex: Int = 0

    /**
     * A class that is not in the bar is ignored.
     */
    fun removeItem(fragmentClass: Class<out Fragment>) {
        val index = fragmentClassList.indexOf(fragmentClass)
        if (index != -1) {
            fragmentClassList.removeAt(index)
            titleList.removeAt(index)
            iconResAfterList.removeAt(index)
            iconResBeforeList.removeAt(index)
            // Rebuilding resets the selection to firstCheckedIndex, and the positions are laid out
            // again for the remaining items.
            build()
            // Called directly so the positions match the shorter list without waiting for another
            // layout pass.
            initParam()
            invalidate()
        }
    }

    /**
     * Neither colour setter redraws, so new colours appear on the next draw.
     */
    fun setTitleBeforeAndAfterColor(@ColorRes beforeResId: Int, @ColorRes afterResId: Int) {
        this.titleColorBefore = ContextCompat.getColor(context, beforeResId)
        this.titleColorAfter = ContextCompat.getColor(context, afterResId)
    }

    /**
     * Expects colour strings such as #ff5d5e. Color.parseColor throws IllegalArgumentException on
     * an unknown format.
     */
    fun setTitleBeforeAndAfterColor(beforeResCode: String, afterResCode: String) {
        titleColorBefore = Color.parseColor(beforeResCode)
        titleColorAfter = Color.parseColor(afterResCode)
    }

    /**
     * Hides the current fragment. It then shows the target if it is already added, or adds it to
     * containerId tagged with its simple class name.
     */
    fun switchFragment(whichFragment: Int) {
        val fragment = fragmentList[whichFragment]
        // onSwitch fires only when the bar's top is not 0, so a switch made before the bar is
        // positioned, such as from an early build, notifies no one.
        if (this.top != 0) {
            listener?.onSwitch(whichFragment, fragmentList[whichFragment])
        }
        (context as AppCompatActivity).supportFragmentManager.run {
            beginTransaction().apply {
                if (fragment.isAdded) {
                    currentFragment?.let {
                        hide(it).show(fragment)
                    } ?: kotlin.run {
                        show(fragment)
                    }
                } else {
                    currentFragment?.let {
                        hide(it).add(containerId, fragment, fragment::class.java.simpleName)
                        Logger.print("new hide add $fragment")
                    } ?: kotlin.run {
                        add(containerId, fragment, fragment::class.java.simpleName)
                        Logger.print("new add $fragment")
                    }
                }
                currentFragment = fragment
                commit()
                (context as AppCompatActivity).supportFragmentManager.executePendingTransactions()
            }
        }
    }


    /**
     * Selects an item by fragment class from code without asking onInterceptFragment. A class not
     * in the bar, or null, is only logged.
     */
    fun switchUi(fragmentClass: Class<out Fragment>?) {
        val index = fragmentClassList.indexOf(fragmentClass)
        Logger.log("pending $index")
        if (index != -1) {
            switchFragment(index)
            Logger.log("switchUi  op")
            currentCheckedIndex = index
            invalidate()
        } else Logger.log("switchUi  noop")
    }

    /**
     * Returning true from onInterceptFragment cancels a tap before any switch. onSwitch reports
     * every switchFragment call, whether from touch, build or switchUi, subject to the top check.
     */
    interface OnFragmentSwitchListener {
        fun onSwitch(position: Int, fragment: Fragment)
        fun onInterceptFragment(fragClass: Class<out Fragment>): Boolean
    }

}
