/*
 * Draws a rounded rectangle behind this layout's children, with a half-circle notch at mid-height
 * on each side edge. Each draw rebuilds the shared path from cornerRadius, notchRadius and
 * strokeWidth, then strokes and fills it with two paints that are built lazily.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.RelativeLayout

internal class RoundedFrameLayout : RelativeLayout {
    val path = Path()

    var cornerRadius: Float = 0f

    var notchRadius: Float = 0f

    var strokeWidth: Float = 0F

    /**
     * Both paints are built on first draw and keep the color and width values from that moment, so
     * later assignments do not reach them.
     */
    val fillPaint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }
    }

    val strokePaint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@RoundedFrameLayout.strokeWidth
            strokeCap = Paint.Cap.ROUND
            isDither = true
            isAntiAlias = true
        }
    }

    var fillColor = Color.BLACK

    var strokeColor = Color.BLACK

    constructor(context: Context) : super(context)

    init {
        // ViewGroups skip onDraw by default, so without this call the shape is never drawn.
        setWillNotDraw(false)
    }

    // Rounded rectangle with half-circle notches cut into the middle of the left and right edges.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxWX = measuredWidth.toFloat()
        val maxHY = measuredHeight.toFloat()

        // The stroke is centered on the path, so an inset of half its width keeps it in bounds;
        // for example, width 200, strokeWidth 4 and cornerRadius 10 put the top edge at y=2,
        // running from x=12 to x=188.
        val halfStroke = strokeWidth / 2f

        with(path) {
            path.reset()
            path.moveTo(0F + halfStroke + cornerRadius, 0F + halfStroke)
            path.lineTo(maxWX - halfStroke - cornerRadius, 0F + halfStroke)
            path.arcTo(
                RectF(
                    maxWX - halfStroke - cornerRadius * 2f,
                    0F + halfStroke,
                    maxWX - halfStroke,
                    0F + halfStroke + cornerRadius * 2f
                ), 270f, 90f
            )
            // The oval is centered on the right edge at mid-height, and a sweep of -180 degrees
            // from its top curves inward; with height 100 and notchRadius 8 the notch spans y=42
            // to y=58.
            path.lineTo(maxWX - halfStroke, maxHY / 2f - notchRadius)
            path.arcTo(
                RectF(
                    maxWX - halfStroke - notchRadius,
                    maxHY / 2f - notchRadius,
                    maxWX - halfStroke + notchRadius,
                    maxHY / 2f + notchRadius
                ), 270f, -180f
            )
            lineTo(maxWX - halfStroke, maxHY - halfStroke - cornerRadius)

            arcTo(
                RectF(
                    maxWX - halfStroke - cornerRadius * 2f,
                    maxHY - halfStroke - cornerRadius * 2f,
                    maxWX - halfStroke,
                    maxHY - halfStroke
                ), 0f, 90f
            )

            lineTo(0F + halfStroke + cornerRadius, maxHY - halfStroke)
            arcTo(
                RectF(
                    0F + halfStroke,
                    maxHY - halfStroke - cornerRadius * 2f,
                    0F + halfStroke + cornerRadius * 2f,
                    maxHY - halfStroke
                ), 90f, 90f
            )
            lineTo(0F + halfStroke, maxHY / 2f + notchRadius)

            // This arc mirrors the right notch, sweeping from the bottom back up through the
            // inside.
            arcTo(
                RectF(
                    0F + halfStroke - notchRadius,
                    maxHY / 2f - notchRadius,
                    0F + halfStroke + notchRadius,
                    maxHY / 2f + notchRadius
                ), 90f, -180f
            )
            lineTo(0F + halfStroke, 0F + halfStroke + cornerRadius)
            arcTo(
                RectF(
                    0F + halfStroke,
                    0F + halfStroke,
                    0F + halfStroke + cornerRadius * 2f,
                    0F + halfStroke + cornerRadius * 2f
                ), 180f, 90f
            )
        }

        // The fill is drawn after the stroke and hides the stroke's inner half.
        canvas?.drawPath(path, strokePaint.value)
        canvas?.drawPath(path, fillPaint.value)
    }

}
