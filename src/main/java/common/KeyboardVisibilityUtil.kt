package common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells the listener when the soft keyboard opens over the activity: the visible part of the window
 * shrinks by more than a quarter of the screen. Watches through the given view until unregistered.
 */
class KeyboardVisibilityUtil(activity: Activity, private val view: View, private val listener: Listener) {
    interface Listener {
        fun onKeyboardOpen()
    }

    private val root: View = activity.window.decorView
    private var open = false
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val hidden = root.height - visible.height()
        val nowOpen = root.height > 0 && hidden > root.height / 4
        if (nowOpen && !open) {
            listener.onKeyboardOpen()
        }
        open = nowOpen
    }

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun unregister() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
