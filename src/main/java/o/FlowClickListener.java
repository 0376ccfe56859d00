package o;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayLayout;

/**
 * Routes any click to VideoOverlayLayout.applyToggleControls; the clicked view is ignored.
 */
public final class FlowClickListener implements android.view.View.OnClickListener {
    public final VideoOverlayLayout overlay;
    public FlowClickListener(VideoOverlayLayout overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        VideoOverlayLayout.applyToggleControls(overlay);
    }
}
