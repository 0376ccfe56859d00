// Stand-in for Android-Image-Cropper's CropImageView (the library is not served).
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Shows the image at a URI
 * fitted in the view, with a crop window over it, drawn by its CropOverlayView, that starts on the whole image.
 * A touch on a corner of the window resizes it, a touch inside moves it, both inside the image; letting go
 * tells the window, in the image's pixels. The image turns by quarter turns (the window starts again on the
 * whole turned image), and the window's rectangle of the turned image is saved as PNG to a URI.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** Hears that the image was loaded, or why it wasn't. */
    fun interface OnSetImageUriCompleteListener {
        fun valueOf(error: Exception?)
    }

    /** Hears that the cropped image was saved, or why it wasn't. */
    fun interface OnCropImageCompleteListener {
        fun `$values`(result: CropResult?)
    }

    /** Hears that the user let go of the crop window, with the window in the image's pixels. */
    fun interface OnSetCropOverlayReleasedListener {
        fun onCropOverlayReleased(rect: Rect?)
    }

    /** Where the cropped image was saved, or the failure. */
    class CropResult(uri: Uri?, val error: Exception?)

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val overlay = CropOverlayView(context)
    private val touchRadius = 24 * resources.displayMetrics.density
    private var bitmap: Bitmap? = null
    private var newImage = false
    /** What a touch holds: -1 nothing, 0-3 a corner (left-top, right-top, right-bottom, left-bottom), 4 the window. */
    private var held = -1
    private var lastX = 0f
    private var lastY = 0f
    private var imageListener: OnSetImageUriCompleteListener? = null
    private var cropListener: OnCropImageCompleteListener? = null
    private var overlayListener: OnSetCropOverlayReleasedListener? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnSetImageUriCompleteListener(listener: OnSetImageUriCompleteListener?) {
        imageListener = listener
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        cropListener = listener
    }

    fun setOnSetCropOverlayReleasedListener(listener: OnSetCropOverlayReleasedListener?) {
        overlayListener = listener
    }

    fun setImageUriAsync(uri: Uri) {
        val error = try {
            val decoded = open(uri).use { BitmapFactory.decodeStream(it) } ?: throw IllegalArgumentException("Not an image: $uri")
            show(decoded)
            null
        } catch (e: Exception) {
            e
        }
        post { imageListener?.valueOf(error) }
    }

    fun rotateImage(degrees: Int) {
        val current = bitmap ?: return
        show(Bitmap.createBitmap(current, 0, 0, current.width, current.height, Matrix().apply { postRotate(degrees.toFloat()) }, true))
    }

    fun saveCroppedImageAsync(saveUri: Uri) {
        val result = try {
            val current = bitmap ?: throw IllegalStateException("No image")
            val rect = cropRect()
            if (rect.isEmpty) throw IllegalStateException("Empty crop window")
            val cropped = Bitmap.createBitmap(current, rect.left, rect.top, rect.width(), rect.height())
            save(saveUri).use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
            CropResult(saveUri, null)
        } catch (e: Exception) {
            CropResult(null, e)
        }
        post { cropListener?.`$values`(result) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val current = bitmap ?: return
        val points = floatArrayOf(0f, 0f, current.width.toFloat(), 0f, current.width.toFloat(), current.height.toFloat(), 0f, current.height.toFloat())
        imageView.imageMatrix.mapPoints(points)
        overlay.setBounds(points, width, height)
        if (newImage || changed) {
            newImage = false
            overlay.setCropWindowRect(overlay.getImageBounds())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val window = overlay.getCropWindowRect()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val corners = floatArrayOf(window.left, window.top, window.right, window.top, window.right, window.bottom, window.left, window.bottom)
                held = (0..3).firstOrNull { Math.hypot((event.x - corners[2 * it]).toDouble(), (event.y - corners[2 * it + 1]).toDouble()) <= touchRadius }
                    ?: if (window.contains(event.x, event.y)) 4 else -1
            }
            MotionEvent.ACTION_MOVE -> {
                val bounds = overlay.getImageBounds()
                val dx = event.x - lastX
                val dy = event.y - lastY
                val min = 2 * touchRadius
                when (held) {
                    4 -> window.offset(
                        dx.coerceIn(bounds.left - window.left, bounds.right - window.right),
                        dy.coerceIn(bounds.top - window.top, bounds.bottom - window.bottom)
                    )
                    0, 3 -> window.left = (window.left + dx).coerceIn(bounds.left, maxOf(bounds.left, window.right - min))
                    1, 2 -> window.right = (window.right + dx).coerceIn(minOf(bounds.right, window.left + min), bounds.right)
                }
                when (held) {
                    0, 1 -> window.top = (window.top + dy).coerceIn(bounds.top, maxOf(bounds.top, window.bottom - min))
                    2, 3 -> window.bottom = (window.bottom + dy).coerceIn(minOf(bounds.bottom, window.top + min), bounds.bottom)
                }
                overlay.setCropWindowRect(window)
            }
            MotionEvent.ACTION_UP -> {
                held = -1
                overlayListener?.onCropOverlayReleased(cropRect())
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    private fun show(image: Bitmap) {
        bitmap = image
        newImage = true
        imageView.setImageBitmap(image)
        requestLayout()
    }

    /** The crop window in the image's pixels. */
    private fun cropRect(): Rect {
        val current = bitmap ?: return Rect()
        val inverse = Matrix()
        imageView.imageMatrix.invert(inverse)
        val mapped = RectF(overlay.getCropWindowRect())
        inverse.mapRect(mapped)
        val rect = Rect()
        mapped.round(rect)
        return if (rect.intersect(0, 0, current.width, current.height)) rect else Rect()
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == "file") FileInputStream(File(uri.path!!)) else context.contentResolver.openInputStream(uri)!!

    private fun save(uri: Uri): OutputStream =
        if (uri.scheme == "file") FileOutputStream(File(uri.path!!)) else context.contentResolver.openOutputStream(uri)!!
}
