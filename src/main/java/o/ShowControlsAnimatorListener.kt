package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.media3.ui.DefaultTimeBar

/**
 * Makes the controls' background, centre controls and time bar visible again when a fade-in of
 * o/ControlsLayoutManager starts (its hide left them INVISIBLE at alpha 0).
 */
internal class ShowControlsAnimatorListener(
    private val background: View,
    private val manager: ControlsLayoutManager
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        background.visibility = View.VISIBLE
        manager.centerControls?.visibility = View.VISIBLE
        val progress = manager.progressBar
        if (progress is DefaultTimeBar) {
            progress.visibility = View.VISIBLE
        }
    }
}
