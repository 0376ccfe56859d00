package com.garmeza.design.chip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The design library's chip: a text in a rounded, outlined pill (layout_single_choice_chip); the
 * chip's look comes from its layout's background.
 */
class CustomChipTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
