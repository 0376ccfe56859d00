package common;

import android.view.View;

import so.plotline.insights.FlowViews.VideoOverlayLayout;

/**
 * The sound-on icon mutes the video and shows the sound-off icon.
 */
public final class SoundOnClickListener implements View.OnClickListener {
    public final VideoOverlayLayout overlay;

    public SoundOnClickListener(VideoOverlayLayout overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        VideoOverlayLayout.applySoundOff(overlay);
    }
}
