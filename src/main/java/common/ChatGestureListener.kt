/*
 * Turns raw gestures on a chat message view into message callbacks. Long press and double tap give
 * haptic feedback, ignoring the global setting, then notify the listener. Single taps are reported
 * only once a double tap has been ruled out. With a null listener, only the haptics remain.
 */
package common

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener

class ChatGestureListener(
    private val view: View,
    private val listener: IMessageViewTouchListener?
) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        view.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        listener?.onMessageLongPressed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        view.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        listener?.onMessageDoubleTapped(e)
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener?.onMessageSingleClicked(e)
        return true
    }
}
