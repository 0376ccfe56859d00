package core

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/** Keeps the screen of [context]'s activity on while a payment screen waits on the user. */
class ScreenState(private val context: Context?) {
    fun setActive(active: Boolean) {
        val window = (context as? Activity)?.window ?: return
        if (active) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
