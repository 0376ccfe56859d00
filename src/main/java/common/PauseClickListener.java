/*
 * Each click on its view goes to VideoOverlayLayout's static applyPause, with the overlay given at
 * construction.
 */
package common;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayLayout;

/**
 * Pauses the video and shows the play icon.
 */
public final class PauseClickListener implements View.OnClickListener {
    public final VideoOverlayLayout overlay;

    public PauseClickListener(VideoOverlayLayout overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        VideoOverlayLayout.applyPause(overlay);
    }
}
