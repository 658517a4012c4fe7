/*
 * A FlexboxLayout that limits the number of visible lines by trimming the computed line list,
 * instead of relying on the parent's maxLine handling. The init block moves the parent's maxLine
 * into lineLimit and sets the parent to unlimited, so it lays out every line. getFlexLinesInternal
 * then drops the lines past the limit.
 */
package com.meldalia.keqiao.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout

// 限制最大行数
class FlexBoxLayoutLine @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle) {

    /**
     * A value of -1 means no limit.
     */
    private var lineLimit = -1

    init {
        /*
         *  限制行
         */
        setMaxLine(super.getMaxLine())
        // 设置父类为无限行，将行数限制数据替换到 lineLimit
        super.setMaxLine(-1)
    }

    override fun getFlexLinesInternal(): List<FlexLine>? {
        val flexLines = super.getFlexLinesInternal() as MutableList<FlexLine>
        val flexLineCount = flexLines.size

        if (lineLimit in 1 until flexLineCount) {
            flexLines.subList(lineLimit, flexLines.size).clear()
        }
        return flexLines
    }

    override fun setMaxLine(maxLine: Int) {
        lineLimit = maxLine
    }

    /**
     * Always reports unlimited, since the real limit lives in lineLimit.
     */
    override fun getMaxLine(): Int = -1
}
