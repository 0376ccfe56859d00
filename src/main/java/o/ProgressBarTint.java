/*
 * Tints a progress bar with a single-colour ColorStateList, so the colour holds in every state.
 */
package o;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/** Colours a horizontal progress bar's progress and its track. */
public final class ProgressBarTint {
    private ProgressBarTint() {
    }

    public static void setProgressColor(ProgressBar bar, int color) {
        bar.setProgressTintList(ColorStateList.valueOf(color));
    }

    /**
     * Tints the track behind the progress, not the view's background.
     */
    public static void setBackgroundColor(ProgressBar bar, int color) {
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
