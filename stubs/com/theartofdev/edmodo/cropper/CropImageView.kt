package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Stand-in for Android-Image-Cropper's CropImageView (the library is not served): shows the image at a URI,
 * turns it by quarter turns, and saves it, the crop window covering the whole image, as PNG to a URI. A touch
 * released on the view is the crop window's release. Only the members the app calls, under the names it
 * calls them by.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    /** Hears that the image was loaded, or why it wasn't. */
    fun interface OnSetImageUriCompleteListener {
        fun valueOf(error: Exception?)
    }

    /** Hears that the cropped image was saved, or why it wasn't. */
    fun interface OnCropImageCompleteListener {
        fun `$values`(result: CropResult?)
    }

    /** Hears that the user let go of the crop window, with the window. */
    fun interface OnSetCropOverlayReleasedListener {
        fun onCropOverlayReleased(rect: Rect?)
    }

    /** Where the cropped image was saved, or the failure. */
    class CropResult(uri: Uri?, error: Exception?)

    private var bitmap: Bitmap? = null
    private var imageListener: OnSetImageUriCompleteListener? = null
    private var cropListener: OnCropImageCompleteListener? = null
    private var overlayListener: OnSetCropOverlayReleasedListener? = null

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
            bitmap = decoded
            setImageBitmap(decoded)
            null
        } catch (e: Exception) {
            e
        }
        post { imageListener?.valueOf(error) }
    }

    fun rotateImage(degrees: Int) {
        val current = bitmap ?: return
        val rotated = Bitmap.createBitmap(current, 0, 0, current.width, current.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
        bitmap = rotated
        setImageBitmap(rotated)
    }

    fun saveCroppedImageAsync(saveUri: Uri) {
        val result = try {
            val current = bitmap ?: throw IllegalStateException("No image")
            save(saveUri).use { current.compress(Bitmap.CompressFormat.PNG, 100, it) }
            CropResult(saveUri, null)
        } catch (e: Exception) {
            CropResult(null, e)
        }
        post { cropListener?.`$values`(result) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            overlayListener?.onCropOverlayReleased(Rect(0, 0, width, height))
        }
        return true
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == "file") FileInputStream(File(uri.path!!)) else context.contentResolver.openInputStream(uri)!!

    private fun save(uri: Uri): OutputStream =
        if (uri.scheme == "file") FileOutputStream(File(uri.path!!)) else context.contentResolver.openOutputStream(uri)!!
}
