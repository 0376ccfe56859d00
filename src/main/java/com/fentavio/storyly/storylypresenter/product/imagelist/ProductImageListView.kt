/*
 * Shows one square product image, loaded by Glide with center crop and rounded corners, beneath a
 * border overlay with the same radius. setupView sizes everything from the screen width, stacks
 * imageView and view in frameLayout and centers that frame in this layout. clear cancels the load
 * and detaches all three, and must run before setupView is called again, since the same lazily
 * created children are added each time.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import common.BackgroundFactory
import common.ScreenMetrics

internal class ProductImageListView(context: Context) : RelativeLayout(context) {
    private val frameLayout by lazy {
        FrameLayout(context).apply {
            // FrameLayout has no gravity of its own, so this sets the gravity of the enclosing layout
            this@ProductImageListView.gravity = Gravity.CENTER
        }
    }

    private val imageView by lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private val view by lazy { View(context) }

    fun setupView(resource: String) {
        // The side is 43.5% of the screen width; e.g. a width of 1080 gives 469, a corner radius
        // of 30 and a border width of 4.
        val size = (ScreenMetrics.screenBounds().width() * 0.435).toInt()
        val cornerRadius = (0.065f * size).toInt()
        // Below a side of 16 the radius rounds to 0, and Glide's RoundedCorners rejects a zero
        // radius.
        val options = if (cornerRadius > 0) {
            RequestOptions().transforms(CenterCrop(), RoundedCorners(cornerRadius))
        } else {
            RequestOptions().transform(CenterCrop())
        }
        Glide.with(context.applicationContext)
            .load(resource)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .apply(options)
            .into(imageView)

        view.background = BackgroundFactory.createBorder(
            this,
            0,
            cornerRadius,
            Color.parseColor("#EEEEEE"),
            (size * 0.01f).toInt(),
            1
        )

        frameLayout.addView(imageView, LayoutParams(size, size))
        // Added second, so the border is drawn over the image.
        frameLayout.addView(view, LayoutParams(size, size))

        addView(frameLayout, LayoutParams(size, size).apply {
            addRule(CENTER_IN_PARENT)
        })
    }

    fun clear() {
        Glide.with(context.applicationContext).clear(imageView)
        frameLayout.removeAllViews()
        removeAllViews()
    }
}
