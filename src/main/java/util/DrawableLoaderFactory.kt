/*
 * Loads an image from a URL as a bitmap through Glide and reports the outcome to a callback, for
 * places that have no view to load into. It also tells whether the system restricts the app's
 * background work. Each load is tied to the application context rather than to the caller's
 * context.
 */
package util

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads images for places outside a view (notifications) through Glide. */
object DrawableLoaderFactory {
    /**
     * Gets one load's outcome: either the decoded resource, or a failure that carries nothing.
     */
    interface DrawableLoadCallback<T> {
        fun onDrawableLoadSuccess(resource: T)
        fun onDrawableLoadFailed()
    }

    /** Whether the user restricted the app's background work (Android 9 on). */
    @JvmStatic
    fun isRestricted(context: Context): Boolean {
        // isBackgroundRestricted exists from API 28 (P) on, so older versions count as
        // unrestricted. So does a missing ActivityManager on the next line.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.isBackgroundRestricted
    }

    @JvmStatic
    fun loadBitmap(context: Context, url: String, callback: DrawableLoadCallback<Bitmap>) {
        // Glide is given the application context, so the request follows the app's lifecycle and
        // no screen stopping cancels it.
        Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                callback.onDrawableLoadSuccess(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = callback.onDrawableLoadFailed()

            // The target keeps no reference to the bitmap, so there is nothing to drop when Glide
            // clears it.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
