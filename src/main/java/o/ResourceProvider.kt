package o

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import common.RankTextItem
import common.SpanStyle
import common.TextSpan

/** The app's resources for presenters and view models, read through the application context. */
open class ResourceProvider(context: Context) {
    private val context: Context = context.applicationContext ?: context

    fun getContext(): Context = context

    fun getString(id: Int): String = context.getString(id)

    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String =
        context.resources.getQuantityString(id, quantity, *args)

    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    /** A colour, as the chat's head-to-head banner reads it. */
    fun valueOf(id: Int): Int = getColor(id)

    fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

    fun getDimension(id: Int): Float = context.resources.getDimension(id)

    /**
     * The text with each item's part styled: its colour, bold for a bold or strong text style,
     * underlined or struck through. A part that the text doesn't hold is left out.
     */
    fun buildText(text: CharSequence, items: List<RankTextItem>): CharSequence {
        val spannable = SpannableString(text)
        for (item in items) {
            val start = text.indexOf(item.spanText)
            if (item.spanText.isEmpty() || start < 0) continue
            val end = start + item.spanText.length
            spannable.setSpan(ForegroundColorSpan(getColor(item.colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val style = getString(item.styleId).lowercase()
            if (style.contains("bold") || style.contains("strong")) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.underline) {
                spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.strikeThrough) {
                spannable.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * The text with each span's range styled: its colour, bold for a bold or strong text style or
     * a bold span. A range outside the text is left out.
     */
    fun getSpannedText(text: CharSequence, spans: List<TextSpan>): CharSequence {
        val spannable = SpannableString(text)
        for (span in spans) {
            if (span.start < 0 || span.end > text.length || span.start >= span.end) continue
            span.colorId?.let {
                spannable.setSpan(ForegroundColorSpan(getColor(it)), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val boldStyle = span.styleId?.let { getString(it).lowercase().let { s -> s.contains("bold") || s.contains("strong") } } ?: false
            if (span.isBold || boldStyle) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * The text with each style's part in its text style and colour, and tappable when the style
     * has a click. A part that the text doesn't hold is left out.
     */
    fun applyStyle(text: CharSequence, styles: List<SpanStyle>): CharSequence {
        val spannable = SpannableString(text)
        for (style in styles) {
            val start = text.indexOf(style.spanText)
            if (style.spanText.isEmpty() || start < 0) continue
            val end = start + style.spanText.length
            spannable.setSpan(TextAppearanceSpan(context, style.styleId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(getColor(style.colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.onClick?.let { onClick ->
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick()
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    companion object {
        /** The text HTML-encoded, for a user's own words shown in a profile. */
        @JvmStatic
        fun encode(text: String): String = android.text.TextUtils.htmlEncode(text)
    }
}
