/*
 * Relays each MediaPlayer info event to VideoOverlayLayout.dispatchVideoInfo with the overlay,
 * player and what code; extra is dropped, and the returned boolean becomes the handled flag.
 */
package o;

import android.media.MediaPlayer;

import so.plotline.insights.FlowViews.VideoOverlayLayout;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final VideoOverlayLayout overlay;
    public VideoInfoListener(VideoOverlayLayout overlay) {
        this.overlay = overlay;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        return VideoOverlayLayout.dispatchVideoInfo(overlay, mp, what);
    }
}
