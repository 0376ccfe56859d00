package com.alralin.ui.commons

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** A text with one linked part, whose taps go to its listener. */
class HyperLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    interface OnHyperLinkedTextViewClickListener {
        fun onHyperLinkClicked()
    }

    private var listener: OnHyperLinkedTextViewClickListener? = null

    fun setOnHyperLinkedTextViewClickListener(listener: OnHyperLinkedTextViewClickListener) {
        this.listener = listener
    }

    /** Shows all of [text] as the link. */
    fun setHyperLinkedText(text: String) = setHyperLinkedText(text, 0, text.length, currentTextColor)

    /** Shows [text] with its characters from [start] to [end] (exclusive) as the link, in [linkColor]. */
    fun setHyperLinkedText(text: String, start: Int, end: Int, linkColor: Int) {
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onHyperLinkClicked()
            }

            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                paint.color = linkColor
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannable)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
