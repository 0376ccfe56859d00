package com.alralin.ui.commons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The payment screens' field for card details (app/FragmentCvvBinding's CVV). No caller reads more
 * of it than its type.
 */
class SecureEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
