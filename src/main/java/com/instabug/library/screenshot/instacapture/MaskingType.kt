package com.instabug.library.screenshot.instacapture

import android.view.View

/** Picks the views whose content a screenshot masks. */
fun interface MaskingType {
    fun accept(view: View?): Boolean
}
