/*
 * Starts the fade-in by making the background, the center controls and a DefaultTimeBar progress
 * bar visible, so the rising alpha shows from the first frame.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.media3.ui.DefaultTimeBar

internal class ShowControlsAnimatorListener(
    private val view: View?,
    private val manager: ControlsLayoutManager
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view?.visibility = View.VISIBLE
        manager.centerControls?.visibility = View.VISIBLE
        val progress = manager.progressBar
        if (progress is DefaultTimeBar) {
            progress.visibility = View.VISIBLE
        }
    }
}
