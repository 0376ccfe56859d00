package common;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayLayout;

/**
 * Resumes the video and hides the play and pause icons.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final VideoOverlayLayout overlay;

    public PlayClickListener(VideoOverlayLayout overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        VideoOverlayLayout.applyResume(overlay);
    }
}
