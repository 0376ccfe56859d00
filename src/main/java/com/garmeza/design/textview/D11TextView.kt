/*
 * Shows text in a case style chosen by the d11TextCaps attribute. The view reads the attribute
 * once at construction. For any non-default value it installs itself as its own
 * TransformationMethod, so the stored text stays unchanged and only the displayed text is recased.
 */
package com.garmeza.design.textview

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garmeza.design.R
import java.util.Locale
import o.normalizeWords
import o.toTitleCase

class D11TextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs),
        TransformationMethod {
    /**
     * Holds one of the TEXT_CAPS_* codes; a value outside 1–4 takes the pass-through branch of
     * applyCaps.
     */
    private var caps = TEXT_CAPS_NORMAL


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.D11TextAppearance)

        caps = array.getInt(R.styleable.D11TextAppearance_d11TextCaps, TEXT_CAPS_NORMAL)

        // For the default code no transformation is set, so whatever transformation the view
        // already had stays in place.
        if (caps != TEXT_CAPS_NORMAL) {
            transformationMethod = this
        }

        // The caps value is copied into the field before the typed array is recycled.
        array.recycle()
    }

    override fun getTransformation(sequence: CharSequence?, view: View?) = applyCaps(sequence)

    /**
     * The recased text does not depend on focus, so focus changes need no handling.
     */
    override fun onFocusChanged(view: View?, sequence: CharSequence?, focused: Boolean, direction: Int, rect: Rect?) = Unit

    private fun applyCaps(sequence: CharSequence?): CharSequence {
        return when (caps) {
            // Lower and upper casing use the device default locale; for example, upper-casing
            // "abc" yields "ABC".
            TEXT_CAPS_LOWER -> sequence.toString().lowercase(Locale.getDefault())
            TEXT_CAPS_CAPITALIZE -> sequence.toString().normalizeWords()
            TEXT_CAPS_TITLE -> sequence.toString().toTitleCase()
            TEXT_CAPS_UPPER -> sequence.toString().uppercase(Locale.getDefault())
            else -> sequence.toString()
        }
    }

    private companion object {
        const val TEXT_CAPS_NORMAL = 0
        const val TEXT_CAPS_LOWER = 1
        const val TEXT_CAPS_CAPITALIZE = 2
        const val TEXT_CAPS_TITLE = 3
        const val TEXT_CAPS_UPPER = 4
    }
}
