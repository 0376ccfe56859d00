/*
 * Text view whose link spans are set up by a transformation method and whose touches go straight
 * to a link movement method. Span clicks arrive through the DreamUrlSpan listener and are passed
 * on to an optional OnLinkClickListener.
 */
package com.app.dream11.ui

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import common.LinkTouchMovementMethod
import common.LinkTransformationMethod
import common.R

@Suppress("unused")
class LinkableCustomTextView : CustomTextView, DreamUrlSpan.UrlClickListener {

  private var linkClickListener: OnLinkClickListener? = null
  private var _underlineLinks = true

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.LinkableCustomTextView)
    try {
      // Underlining defaults to true when the attribute is absent.
      _underlineLinks = a.getBoolean(0, true)
    } finally {
      a.recycle()
    }
    init()
  }

  fun setOnLinkClickListener(linkClickListener: OnLinkClickListener?) {
    this.linkClickListener = linkClickListener
  }

  fun setUnderlineLinks(newValue: Boolean) {
    _underlineLinks = newValue
  }

  /**
   * The underline flag is read here, so setUnderlineLinks only takes effect on the next call to
   * init.
   */
  fun init() {
    isFocusableInTouchMode = true
    setTextIsSelectable(true)
    transformationMethod = LinkTransformationMethod(this, _underlineLinks)
    movementMethod = LinkTouchMovementMethod.getInstance()
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // Text that is not spannable consumes no touch, and the superclass handler is not called in
    // either branch.
    return if (text is Spannable) {
      movementMethod?.onTouchEvent(
          this,
              text as Spannable,
          event
      ) ?: false
    } else {
      false
    }
  }

  override fun onLinkClicked(url: String) {
    linkClickListener?.onUrlLinkClicked(url)
  }

  override fun onLinkLongClicked(url: String) {
    linkClickListener?.onUrlLinkLongClicked(url)
  }

  interface OnLinkClickListener {
    fun onUrlLinkClicked(url: String)
    fun onUrlLinkLongClicked(url: String)
  }
}
