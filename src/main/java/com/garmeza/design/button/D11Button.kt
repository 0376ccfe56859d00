/*
 * A MaterialButton that is its own TransformationMethod, so a style attribute can recase its shown
 * text. The constructor reads d11TextCaps into textCaps and installs itself only when it is
 * nonzero; transform then maps 1 to lowercase, 2 to toTitleCase, 3 to toSentenceCase, 4 to
 * uppercase, else unchanged.
 */
package com.garmeza.design.button

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.garmeza.design.R
import com.google.android.material.button.MaterialButton
import o.normalizeWords as toTitleCase
import o.toTitleCase as toSentenceCase
import java.util.Locale

internal class D11Button : MaterialButton, TransformationMethod {
  private val textCaps: Int

  constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
    val textAppearanceAttrs =
      context.obtainStyledAttributes(attrs, R.styleable.D11TextAppearance)
    textCaps = textAppearanceAttrs.getInt(R.styleable.D11TextAppearance_d11TextCaps, 0)
    if (textCaps != 0) transformationMethod = this
    // Recycling frees the TypedArray, so it must follow the last read.
    textAppearanceAttrs.recycle()
  }

  override fun getTransformation(source: CharSequence?, view: View?): CharSequence = transform(source)

  private fun transform(source: CharSequence?): CharSequence = when (textCaps) {
    // A null source becomes the text "null" through toString.
    1 -> source.toString().lowercase(Locale.getDefault())
    2 -> source.toString().toTitleCase()
    3 -> source.toString().toSentenceCase()
    4 -> source.toString().uppercase(Locale.getDefault())
    else -> source.toString()
  }

  /**
   * Fills TransformationMethod's focus callback with no action.
   */
  override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
}
