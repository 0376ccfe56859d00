package com.instabug.library.util

import android.widget.Spinner

object UiUtils {
    /** The spinner takes no focus, so opening its list moves no keyboard focus. */
    @JvmStatic
    fun avoidDropdownFocus(spinner: Spinner?) {
        spinner?.isFocusable = false
        spinner?.isFocusableInTouchMode = false
    }
}
