/*
 * Plays one video URI on a TextureView and sizes itself to match the video's proportions. A
 * MediaPlayer is created each time the surface becomes available and is released when the surface
 * is destroyed, so every player call checks for null. Playback starts through the prepared
 * listener via dispatchStartPlayback, and the info listener is attached only if it was set before
 * the surface appeared.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import common.ViewUtils;
import o.PreparedListener;

public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public MediaPlayer mediaPlayer;
    public Uri videoUri;
    /**
     * -1 means the size is not known; onMeasure scales by the video's proportions only when both
     * are above 0.
     */
    public int videoWidth = -1;
    public int videoHeight = -1;
    /**
     * Set from the constructor argument; with fillScreen it makes onMeasure replace screenWidth
     * with a height scaled from the video's proportions.
     */
    public Boolean fitAspect=false;
    public Boolean fillScreen;
    public int screenWidth;
    public int screenHeight;
    public MediaPlayer.OnInfoListener infoListener;
    private Surface playerSurface;

    public VideoTextureView(Context context, AttributeSet attrs, Boolean fillScreen,Boolean fitAspect) {
        super(context, attrs);
        this.fillScreen = fillScreen;

        screenWidth = ViewUtils.screenWidth();
        screenHeight = ViewUtils.screenHeight();
        setPadding(0, 0, 0, 0);
        setSurfaceTextureListener(this);
        this.fitAspect = fitAspect;

    }

    // Maps a 0-100 level onto a logarithmic volume curve.
    private void setVolume(int volume) {
        // Has no effect until mediaPlayer exists. Examples: 100 gives 1.0 (the log term is 0), 0 gives 1 -
        // ln100/ln100 = 0.0, and 50 gives about 1 - 0.849 = 0.15.
        final int inverseVolume = 100 - volume;
        final double max = 100;
        // The ternary avoids Math.log(0), which would give negative infinity when volume is 100.
        final double percentage = 1 - ((inverseVolume > 0) ? Math.log(inverseVolume) : 0) / Math.log(max);
        if (mediaPlayer == null) return;
        mediaPlayer.setVolume((float) percentage, (float) percentage);
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void mute() {
        setVolume(0);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();

    }

    public void unmute() {
        setVolume(100);
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) mediaPlayer.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Overwrites screenWidth on each measure, for example screenHeight 1920 with a 1920x1080
        // video gives 1920*1080/1920 = 1080.
        if (fillScreen && videoWidth > 0 && fitAspect) {
            this.screenWidth = screenHeight * videoHeight / videoWidth;
        }

        // When the offered width equals the screen height, the view takes screenHeight by
        // screenWidth with the two axes swapped.
        if (fillScreen && MeasureSpec.getSize(widthMeasureSpec) == screenHeight) {
            setMeasuredDimension(screenHeight, screenWidth);
        } else if (videoWidth > 0 && videoHeight > 0 && MeasureSpec.getSize(widthMeasureSpec)>0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Keeps the video's proportions at the offered width, for example width 1080 with a
            // 1920x1080 video gives 1080*1080/1920 = 607.
            int height = width * videoHeight / videoWidth;
            super.onMeasure(MeasureSpec.makeMeasureSpec(width,
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The Surface is kept so onSurfaceTextureDestroyed can release it along with the player.
        Surface surf = new Surface(surface);
        playerSurface = surf;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this.getContext(), videoUri);

            mediaPlayer.setSurface(surf);
            mediaPlayer.prepareAsync();

            // setOnInfoListener only stores the listener, so one set after this point does not
            // reach the current player.
            if (infoListener != null) mediaPlayer.setOnInfoListener(infoListener);

            mediaPlayer.setOnPreparedListener(new PreparedListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // ignore
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        if (playerSurface != null) playerSurface.release();
        playerSurface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // ignore
    }

    private void startPlayback() {
        // Called from the prepared listener, after the player created in onSurfaceTextureAvailable
        // has finished preparing.
        mediaPlayer.start();
    }

    // Entry point used by the prepared listener.
    public static void dispatchStartPlayback(VideoTextureView view) {
        view.startPlayback();
    }

    public void setHeightVideo(int h) {
        this.videoHeight = h;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setVideoURI(Uri uri) {
        videoUri = uri;
    }

    public void setWidthVideo(int w) {
        this.videoWidth = w;
    }
}
