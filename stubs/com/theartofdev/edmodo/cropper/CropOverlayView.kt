// Stand-in for Android-Image-Cropper's crop window overlay (the library is not served).
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws the crop window
 * over the image, the image outside it dimmed, with its border and corner handles. It holds the members that
 * the crop view and o/CropImageAnimation move: the crop window's rectangle, in the view's pixels, and the
 * image's bound points in the view (the window stays inside them).
 */
class CropOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val cropWindowRect = RectF()
    private val imageBounds = RectF()
    private val dim = Paint().apply { color = Color.argb(170, 0, 0, 0) }
    private val border = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val handle = Paint().apply { color = Color.WHITE }

    fun getCropWindowRect(): RectF = RectF(cropWindowRect)

    fun setCropWindowRect(rect: RectF) {
        cropWindowRect.set(rect)
        invalidate()
    }

    /** The image's corners in the view (x, y pairs: left-top, right-top, right-bottom, left-bottom). */
    fun setBounds(boundsPoints: FloatArray?, viewWidth: Int, viewHeight: Int) {
        if (boundsPoints == null) {
            imageBounds.set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        } else {
            imageBounds.set(
                minOf(boundsPoints[0], boundsPoints[6]), minOf(boundsPoints[1], boundsPoints[3]),
                maxOf(boundsPoints[2], boundsPoints[4]), maxOf(boundsPoints[5], boundsPoints[7])
            )
        }
        invalidate()
    }

    /** The image's rectangle in the view, which the crop window stays inside. */
    fun getImageBounds(): RectF = RectF(imageBounds)

    override fun onDraw(canvas: Canvas) {
        if (cropWindowRect.isEmpty) {
            return
        }
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(imageBounds, Path.Direction.CW)
            addRect(cropWindowRect, Path.Direction.CW)
        }
        canvas.drawPath(outside, dim)
        canvas.drawRect(cropWindowRect, border)
        val size = 4 * border.strokeWidth
        for (x in floatArrayOf(cropWindowRect.left, cropWindowRect.right)) {
            for (y in floatArrayOf(cropWindowRect.top, cropWindowRect.bottom)) {
                canvas.drawRect(x - size, y - size, x + size, y + size, handle)
            }
        }
    }
}
