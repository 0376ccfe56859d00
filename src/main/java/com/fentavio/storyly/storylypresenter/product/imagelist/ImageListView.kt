package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/** The product detail's images side by side, each a ProductImageListView, scrolled sideways. */
internal class ImageListView(context: Context, attrs: AttributeSet?, defStyle: Int) : HorizontalScrollView(context, attrs, defStyle) {
    private val row = LinearLayout(context).also { addView(it) }

    fun setup(urls: List<String>) {
        for (i in 0 until row.childCount) (row.getChildAt(i) as ProductImageListView).clear()
        row.removeAllViews()
        urls.forEach { url -> row.addView(ProductImageListView(context).apply { setupView(url) }) }
    }
}
