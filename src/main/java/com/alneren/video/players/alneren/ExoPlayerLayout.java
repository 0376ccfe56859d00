/*
 * Hosts a media3 PlayerView as the first child of an aspect-ratio frame and binds an ExoPlayer to
 * it. setPlayer first unbinds any previous player through releaseSurface, then attachVideoSurface
 * binds the new one and registers the listener; the surfaceDetached flag makes each step run at
 * most once per binding. The listener turns reported video sizes into the aspect ratio used by the
 * parent's onMeasure, and a posted remeasure pass re-applies layout after the first ratio arrives
 * or the resize mode changes.
 */
package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.alneren.video.base.VideoSource;

import util.LogProvider;

/**
 * Custom layout that container media3 playerview
 */
public final class ExoPlayerLayout extends AspectRatioFrameLayout {

    private final Context context;
    private final ViewGroup.LayoutParams layoutParams;
    private final PlayerListener playerListener;
    private ExoPlayer player;
    private PlayerView playerView;
    private VideoSource videoSource;

    /**
     * Starts true so the first attachVideoSurface binds; releaseSurface acts only while it is
     * false.
     */
    private boolean surfaceDetached = true;

    /**
     * A single Runnable instance is posted from both setPlayerResizeMode and the first video size
     * callback.
     */
    private final Runnable remeasureRunnable = this::remeasureAndLayout;

    public ExoPlayerLayout(@NonNull Context context) {
        this(context, null);
    }

    public ExoPlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.videoSource = null;
        this.context = context;
        // Shared by each PlayerView: full width, height wraps its content.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playerListener = new PlayerListener();
        FrameLayout.LayoutParams mLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.CENTER;
        setLayoutParams(mLayoutParams);
        createPlayerView();
        // The resize mode field already starts at 0, so this triggers no requestLayout; 0 selects
        // the fit-aspect-ratio default branch in onMeasure.
        setResizeMode(0);
    }

    /**
     * Creates a new player view to be attached to container
     */
    public void createPlayerView() {
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        playerView.setLayoutParams(layoutParams);
        // Only index 0 is replaced, so a recreated PlayerView swaps out the old one and is
        // reinserted at 0, below any later children.
        if (getChildAt(0) != null) {
            removeViewAt(0);
        }
        addView(playerView, 0, layoutParams);
    }

    /**
     * detaches the player from the player view
     */
    public void releaseSurface() {
        log(Log.INFO, "ExoPlayerLayout", " releaseSurface ");
        // Skips when there is no player or it is already unbound, so repeated calls do nothing;
        // removing the listener stops size callbacks from the old player.
        if (player != null && !surfaceDetached) {
            player.removeListener(playerListener);
            player.setVideoSurface(null);
            player.clearVideoSurface();
            playerView.setPlayer(null);
            surfaceDetached = true;
        }
    }


    /**
     * removes the player view from container and clears its children
     */
    public void resetSurfaceView() {
        log(Log.INFO, "ExoPlayerLayout", " resetSurfaceView ");
        if (getChildAt(0) != null) {
            removeViewAt(0);
        }
        // The playerView field still refers to the removed view; createPlayerView builds and
        // inserts a new one.
        playerView.removeAllViews();
    }

    /**
     * attached playerview to surface to start palying
     */
    public void attachVideoSurface() {
        if (player != null && surfaceDetached) {
            log(Log.INFO, "ExoPlayerLayout", " attachVideoSurface ");
            playerView.setPlayer(player);
            player.addListener(playerListener);
            surfaceDetached = false;
        }
    }

    /**
     * Holds a reference to {@link VideoSource} whose name prefixes the logs
     */
    public void setVideoSource(VideoSource videoSource) {
        this.videoSource = videoSource;
    }

    /**
     * Set {@link ExoPlayer} player and attach to container
     */
    public void setPlayer(ExoPlayer player) {
        log(Log.INFO, "ExoPlayerLayout", " setPlayer ");
        // Runs before the field is reassigned so the listener and surface are removed from the old
        // player, not the new one.
        releaseSurface();
        this.player = player;
        attachVideoSurface();
    }

    /**
     * set player resize mode return if previous resize mode is same as new
     *
     */
    public void setPlayerResizeMode(int resizeMode) {
        log(Log.INFO, "ExoPlayerLayout", "setPlayerResizeMode " + resizeMode);
        if (getResizeMode() != resizeMode) {
            setResizeMode(resizeMode);
            // Posting runs an explicit measure and layout with the current bounds on a later pass
            // of the message loop.
            post(remeasureRunnable);
        }
    }

    public void remeasureAndLayout() {
        // Measuring at the current size with EXACTLY makes onMeasure apply the resize mode to
        // existing bounds; for 1080x1920 at ratio 1.778 in mode 0, deformation is about 2.16, so
        // height becomes 1080 / 1.778 = 607.
        measure(
                MeasureSpec.makeMeasureSpec(getWidth(),
                        MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(),
                        MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * log messages and events, prefixed with the video source's name
     */
    public void log(int type, String methodName, String extraString) {
        // With no source the message starts with a space.
        String sdkName = videoSource != null ? videoSource.getTitle() : "";
        LogProvider.getInstance().getLogger().log(type, "ExoPlayerLayout ", sdkName + " " + methodName + extraString);
    }

    /**
     * PlayerView implements AdViewProvider; this returns whichever view createPlayerView created
     * last.
     */
    public AdViewProvider getAdViewProvider() {
        return playerView;
    }

    final class PlayerListener implements Player.Listener {
        @Override
        public void onCues(@NonNull CueGroup cueGroup) {
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            // Captured before the ratio changes, so only the first event on an unset ratio posts a
            // remeasure; later changes rely on the requestLayout in setAspectRatio.
            boolean isInitialRatio = getAspectRatio() == 0;
            // Zero dimensions are skipped to avoid dividing by zero; a 1440x1080 frame with pixel
            // ratio 1.333 gives 1440 * 1.333 / 1080 = 1.778.
            if (videoSize.width != 0 && videoSize.height != 0) {
                setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
            }
            log(Log.INFO, "onVideoSizeChanged ", " width:" + videoSize.width + " height:" + videoSize.height + " pixelWidthHeightRatio:" + videoSize.pixelWidthHeightRatio + " aspectRatio:" + getAspectRatio() + " isInitialRatio:" + isInitialRatio);
            if (isInitialRatio)
                post(remeasureRunnable);
        }
    }
}
