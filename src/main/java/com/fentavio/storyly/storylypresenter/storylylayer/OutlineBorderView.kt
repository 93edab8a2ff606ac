/*
 * Draws a filled, outlined rounded rectangle with a semicircular notch cut inward at mid-height on
 * the left and right edges. Each onDraw rebuilds the path from the measured size and the public
 * radius and stroke fields, then paints it with two lazily built paints. Set the colors and
 * strokeWidth before the first draw, because the paints copy them only once.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.RelativeLayout

class OutlineBorderView(context: Context) : RelativeLayout(context) {
    /**
     * These are geometry inputs read on every onDraw, and strokeWidth also feeds strokePaint, but
     * only when that paint is created.
     */
    var strokeWidth: Float = 0f
    var cornerRadius: Float = 0f
    var notchRadius: Float = 0f
    var fillColor: Int = Color.BLACK
    var strokeColor: Int = Color.BLACK
    val path = Path()
    /**
     * The paint is created on first access, normally the first onDraw, so later changes to
     * fillColor do not reach it.
     */
    val fillPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }
    }
    val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@OutlineBorderView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            isDither = true
            isAntiAlias = true
        }
    }

    init {
        // ViewGroups skip onDraw by default, so without this the outline would never be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        // Half the stroke width insets the path so the stroke, which is centred on it, stays
        // inside the view; strokeWidth 4 gives spF 2.
        val spF = strokeWidth / 2f
        with(path) {
            // Start a fresh outline instead of appending to the previous one
            reset()
            moveTo(0f + spF + cornerRadius, 0f + spF)
            lineTo(w - cornerRadius - spF, 0f + spF)  // TL -> TR
            arcTo(
                RectF(
                    w - cornerRadius * 2 - spF,
                    0f + spF,
                    w - spF,
                    0f + cornerRadius * 2
                ),
                270f,
                90f
            ) // TR
            lineTo(w - spF, h / 2 - notchRadius) // TR -> R
            // The right notch is an oval centred on the right edge at mid-height, swept -180
            // degrees from its top through its left side so it cuts into the shape; with h 100 and
            // notchRadius 10 it spans y 40 to 60.
            arcTo(
                RectF(
                    w - notchRadius - spF,
                    h / 2 - notchRadius,
                    w + notchRadius - spF,
                    h / 2 + notchRadius
                ),
                270f,
                -180f
            ) // R
            lineTo(w - spF, h - cornerRadius - spF) // R -> BR
            arcTo(
                RectF(
                    w - cornerRadius * 2 - spF,
                    h - cornerRadius * 2 - spF,
                    w - spF,
                    h - spF
                ),
                0f,
                90f
            ) // BR
            lineTo(0f + spF + cornerRadius, h - spF) // BL
            arcTo(
                RectF(
                    0f + spF,
                    h - cornerRadius * 2,
                    0f + cornerRadius * 2 + spF,
                    h - spF
                ),
                90f,
                90f
            ) // BL
            lineTo(0f + spF, h / 2 + notchRadius) // BL -> L
            // The left notch mirrors the right one, starting at the oval's bottom and sweeping
            // -180 degrees through its right side, inward.
            arcTo(
                RectF(
                    0f + -1 * notchRadius + spF,
                    h / 2 - notchRadius,
                    0f + notchRadius + spF,
                    h / 2 + notchRadius
                ),
                90f,
                -180f
            ) // L
            lineTo(0f + spF, 0f + cornerRadius + spF) // L -> TL
            arcTo(
                RectF(
                    0f + spF,
                    0f + spF,
                    0f + cornerRadius * 2 + spF,
                    0f + cornerRadius * 2 + spF
                ),
                180f,
                90f
            ) // TL
        }

        // The stroke is drawn first and the fill over it, so the fill hides the inner half of the
        // stroke line.
        canvas?.drawPath(path, strokePaint)
        canvas?.drawPath(path, fillPaint)
    }
}
