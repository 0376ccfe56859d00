package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads an image as a bitmap (Glide) and hands it to the callback. */
object ImageLoader {
    interface LoadCallback {
        fun onDrawableLoadSuccess(data: Any?)
        fun onDrawableLoadFailed()
    }

    fun loadImage(context: Context, url: String, callback: LoadCallback) {
        Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onDrawableLoadSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onDrawableLoadFailed()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** Loads the image into Glide's caches ahead of its first showing. */
    @JvmStatic
    fun preload(context: Context, url: String?) {
        Glide.with(context.applicationContext).load(url).preload()
    }
}
