/*
 * Glide transformation that crops an image to a centered square, paints it as a circle and strokes
 * a colored ring around it. The border width arrives in dp and is converted to pixels once, at
 * construction.
 */
package app.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.Log
import androidx.annotation.ColorInt
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

/**
 * 图片处理
 */
class CircleTransformation(
    borderWidthDp: Int,
    @ColorInt borderColor: Int
) : BitmapTransformation() {

    private var borderWidth = 0f

    /**
     * Built while borderWidth is still 0; the init block below then sets the real stroke width.
     */
    private val borderPaint = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }


    init {
        // For example, 2 dp at density 3 gives a 6 px border.
        val scale = Resources.getSystem().displayMetrics.density
        borderWidth = borderWidthDp * scale
        borderPaint.strokeWidth = borderWidth
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val bitmap = transformCircle(pool, toTransform)

        return bitmap!!
    }

    /**
     * 圆形裁剪并绘制描边
     * */
    private fun transformCircle(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null
        // Shorter edge minus half the border: a 200x300 source with a 6 px border gives 197,
        // cropped from x 1, y 51.
        val size: Int = (source.width.coerceAtMost(source.height) - (borderWidth / 2)).toInt()
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // Reuses a pooled bitmap of this size when one exists, otherwise allocates one.
        var result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        if (result == null) result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result!!)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        // The ring is centered half a border inside the radius, so its outer edge meets the bitmap
        // edge.
        canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint)
        return result

    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        Log.d("TAG", "updateDiskCacheKey: ")

    }
}
