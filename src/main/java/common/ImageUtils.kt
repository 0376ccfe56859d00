package common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

object ImageUtils {
    /** Whether the file is an image that can be decoded (its bounds are read, not its pixels). */
    @JvmStatic
    fun isValidImage(file: File): Boolean {
        if (!file.isFile) return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    /** Told when a drawable loaded by [loadDrawable] is ready, or could not be loaded. */
    interface DrawableLoadCallback {
        fun onDrawableLoadSuccess(o: Any?)

        fun onDrawableLoadFailed()
    }

    /** Whether images can still be loaded for the context: not for an activity that is finishing or gone. */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean {
        var current = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        return current != null && !(current is Activity && (current.isFinishing || current.isDestroyed))
    }

    @JvmStatic
    fun loadImage(url: String?, view: ImageView) {
        Glide.with(view.context).load(url).into(view)
    }

    /** Loads the URL into the view, the placeholder showing while it loads. */
    @JvmStatic
    fun loadImage(context: Context, url: String, view: ImageView, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).into(view)
    }

    /** Loads the URL as a drawable of [size] pixels a side (its own size for 0) and hands it to the callback. */
    @JvmStatic
    fun loadDrawable(context: Context, url: String?, size: Int, callback: DrawableLoadCallback) {
        val target = object : CustomTarget<Drawable>(if (size > 0) size else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
            if (size > 0) size else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) =
                callback.onDrawableLoadSuccess(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = callback.onDrawableLoadFailed()

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
        Glide.with(context).load(url).into(target)
    }
}
