package o;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayLayout;

/**
 * Routes any click to VideoOverlayLayout.onCloseClicked; the clicked view is ignored.
 */
public final class CloseClickListener implements android.view.View.OnClickListener {
    public final VideoOverlayLayout overlay;
    public CloseClickListener(VideoOverlayLayout overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        VideoOverlayLayout.onCloseClicked(overlay);
    }
}
