package com.fentavio.storyly.util.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import common.LayerFont

/** A text view of a story layer that takes the layer's font: the app's typeface, else the family by name. */
internal class FontTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun loadFont(font: LayerFont, onLoaded: () -> Unit) {
        typeface = font.customFont ?: font.fontFamily?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT
        onLoaded()
    }
}
