package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for Android-Image-Cropper's crop window overlay (the library is not served), with the members that
 * o/CropImageAnimation moves: the crop window's rectangle, and the image's bound points in the view, which
 * nothing reads here. It draws nothing: the crop view's stand-in crops the whole image.
 */
class CropOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val cropWindowRect = RectF()

    fun getCropWindowRect(): RectF = RectF(cropWindowRect)

    fun setCropWindowRect(rect: RectF) {
        cropWindowRect.set(rect)
    }

    fun setBounds(boundsPoints: FloatArray?, viewWidth: Int, viewHeight: Int) {
    }
}
