/*
 * Once the MediaPlayer finishes preparing, passes the VideoTextureView given at construction to
 * VideoTextureView.dispatchStartPlayback; the player argument is not passed on.
 */
package o;

import android.media.MediaPlayer;

import so.plotline.insights.FlowViews.VideoTextureView;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoTextureView videoView;
    public PreparedListener(VideoTextureView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        VideoTextureView.dispatchStartPlayback(videoView);
    }
}
