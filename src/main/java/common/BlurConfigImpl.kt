package common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

/**
 * A BlurView's settings: [root]'s background is drawn [blurRadius] times smaller and stretched back
 * (a blur), then [setOverlayColor]'s colour over it; with [setAutoUpdate] false it is drawn once and kept.
 */
internal class BlurConfigImpl(private val root: View, private val view: View) {
    var blurRadius = 1f
    private var overlayColor = 0
    private var autoUpdate = true
    private var blurred: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setOverlayColor(color: Int) = apply { overlayColor = color; view.invalidate() }

    fun setAutoUpdate(autoUpdate: Boolean) = apply { this.autoUpdate = autoUpdate }

    fun drawBlurred(canvas: Canvas, width: Int, height: Int) {
        val background = root.background?.constantState?.newDrawable()
        if ((blurred == null || autoUpdate) && background != null && width > 0 && height > 0) {
            val scale = maxOf(blurRadius, 1f)
            blurred = Bitmap.createBitmap(maxOf((width / scale).toInt(), 1), maxOf((height / scale).toInt(), 1), Bitmap.Config.ARGB_8888).also {
                background.setBounds(0, 0, it.width, it.height)
                background.draw(Canvas(it))
            }
        }
        blurred?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), paint) }
        canvas.drawColor(overlayColor)
    }
}
