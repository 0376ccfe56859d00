package com.instabug.library.screenshot.instacapture

import android.view.View

/** Picks the views whose content a screenshot masks. Written from its implementations. */
fun interface MaskingType {
    fun accept(view: View?): Boolean
}
