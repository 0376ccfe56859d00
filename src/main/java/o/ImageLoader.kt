package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import util.DrawableLoaderFactory

/** Loads images through Glide: a bitmap handed to a callback, a preload, an image into a view. */
object ImageLoader {
    interface LoadCallback {
        fun onDrawableLoadSuccess(data: Any?)
        fun onDrawableLoadFailed()
    }

    /** The image as a bitmap, through the notifications' loader (util.DrawableLoaderFactory). */
    fun loadImage(context: Context, url: String, callback: LoadCallback) {
        DrawableLoaderFactory.loadBitmap(context, url, object : DrawableLoaderFactory.DrawableLoadCallback<Bitmap> {
            override fun onDrawableLoadSuccess(resource: Bitmap) = callback.onDrawableLoadSuccess(resource)

            override fun onDrawableLoadFailed() = callback.onDrawableLoadFailed()
        })
    }

    /** Loads the image into Glide's caches ahead of its first showing. */
    @JvmStatic
    fun preload(context: Context, url: String?) {
        Glide.with(context.applicationContext).load(url).preload()
    }
}
