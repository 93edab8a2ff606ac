/*
 * Draws a speech bubble: a rounded rectangle whose bottom-right corner runs into a small tail,
 * outlined with one paint and filled with another. Each draw rebuilds the one shared path from the
 * current bounds, so the shape follows size changes. radius rounds the other three corners, and
 * strokeWidthOffset sets the height kept below the body for the tail.
 */
package common

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class BubbleDrawable(val radius: Float, val strokeWidthOffset: Int, val strokeWidth: Int,
                     val strokeColor: Int, val fillColor: Int) : Drawable() {

    /**
     * Created on first access, then reused for every draw.
     */
    val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@BubbleDrawable.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            isDither = true
        }
    }

    val fillPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
            isDither = true
        }
    }

    val path = Path()

    override fun draw(canvas: Canvas) {
        val targetWidth = bounds.width()
        val targetHeight = bounds.height()
        // Edges are inset by half the stroke so the stroke stays inside the bounds; e.g.
        // strokeWidth 4 gives half 2, and the top edge starts at (radius + 2, 2).
        val half = strokeWidth / 2f

        canvas.save()
        path.reset()
        // draw top
        path.moveTo(0f + radius + half, 0f + half)
        path.lineTo(targetWidth - radius - half, 0f + half)
        path.arcTo(RectF(targetWidth - radius * 2f - half, 0f + half, targetWidth - half, radius * 2f), 270f, 90f)
        // draw right
        path.lineTo(targetWidth - half, (targetHeight - strokeWidthOffset).toFloat())
        // strokeWidthOffset / 11 is integer division, e.g. 30 / 11 = 2, while the next arc uses 30
        // / 11f ≈ 2.73.
        path.lineTo(targetWidth - half, targetHeight - half - strokeWidthOffset / 11)
        path.arcTo(RectF(targetWidth - half - strokeWidthOffset / 2f, targetHeight - strokeWidthOffset / 11f,
                targetWidth - half, targetHeight - half), 0f, 45f)
        // Goes back from the tail tip to the body's bottom edge, strokeWidthOffset to the left of
        // the right side.
        path.lineTo(targetWidth - strokeWidthOffset.toFloat() - half, targetHeight - strokeWidthOffset.toFloat())
        // draw bottom
        path.lineTo(0f + radius * 2f + half, targetHeight - strokeWidthOffset.toFloat())
        path.arcTo(RectF(0f + half, targetHeight - 2f * radius - strokeWidthOffset, 0f + radius * 2f + half, targetHeight - strokeWidthOffset.toFloat()), 90f, 90f)
        // draw left
        path.lineTo(0f + half, 0f + half + radius)
        path.arcTo(RectF(0f + half, 0f + half, 0f + radius * 2f + half, 0f + radius * 2f + half), 180f, 90f)
        canvas.drawPath(path, strokePaint)
        // Filling after stroking paints over the inner half of the stroke.
        canvas.drawPath(path, fillPaint)
    }

    /**
     * Alpha and colour filters are ignored.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
