package o;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayLayout;

/**
 * Routes any click on the sound-off icon to VideoOverlayLayout.applySoundOn (unmutes); the clicked view is ignored.
 */
public final class CloseClickListener implements android.view.View.OnClickListener {
    public final VideoOverlayLayout overlay;
    public CloseClickListener(VideoOverlayLayout overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        VideoOverlayLayout.applySoundOn(overlay);
    }
}
