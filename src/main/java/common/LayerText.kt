package common

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import com.fentavio.storyly.config.styling.TextDecoration

/** The text style every text of a story layer starts from: no caps, no extra spacing. */
internal fun applyBaseTextStyle(textView: TextView) {
    textView.isAllCaps = false
    textView.letterSpacing = 0f
    textView.setLineSpacing(0f, 1f)
}

/** A background of [color] with corners of [radius] pixels. */
internal fun createRoundedBackground(view: View, color: Int, radius: Float) = GradientDrawable().apply {
    setColor(color)
    cornerRadius = radius
}

/** [text] with the decoration of the layer [item] (underline, strike-through) over all of it. */
internal fun createStyledText(text: String, item: TextLayer?): CharSequence = SpannableString(text).apply {
    val decoration = item?.textDecoration
    if (decoration == TextDecoration.UNDERLINE || decoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
        setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (decoration == TextDecoration.STRIKE_THROUGH || decoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
        setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** A line of laid-out text without its line break. */
internal fun normalizeText(text: CharSequence): CharSequence = text.toString().trimEnd('\n', '\r')

/** Reads a story layer as text to accessibility services. */
internal class LayerAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = TextView::class.java.name
    }
}

internal fun installAccessibilityDelegate(view: View, delegate: View.AccessibilityDelegate) {
    view.accessibilityDelegate = delegate
}
