package com.alralin.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of a payment benefit row (o/StringKt binds it: the benefit's icon and description). No
 * caller reads more of it than its type.
 */
class ProportionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
