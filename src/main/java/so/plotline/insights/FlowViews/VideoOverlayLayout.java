/*
 * Shows one video in a full-size texture view and lays out an optional overlay view plus play,
 * pause, sound-on and sound-off icon buttons over it, all configured from VideoSettings and the
 * FlowStep type. The constructor runs initViews once; it builds the children, and which ones are
 * added depends on media.isBackground and on whether the step type is "PIPVIDEO". After that,
 * listeners drive the layout through the static entry points at the end, and handleVideoInfo
 * finishes setup when the first video frame renders. verticalOffset is set in initViews, may be
 * raised by setState, and is read by layoutOverlayButtons.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import o.CloseClickListener;
import o.FlowClickListener;
import common.FlowStep;
import common.PauseClickListener;
import common.PlayClickListener;
import common.SoundOnClickListener;
import o.VideoInfoListener;
import common.VideoSettings;
import common.ViewUtils;

public class VideoOverlayLayout extends FrameLayout {
    public Context context;
    public VideoSettings settings;
    public View overlayView;
    public VideoTextureView videoView;

    public ImageView soundOnButton;
    public ImageView soundOffButton;
    public ImageView playButton;
    public ImageView pauseButton;
    public FlowStep flowStep;
    /**
     * Extra pixels added to one margin of the sound buttons in layoutOverlayButtons; setState can
     * only raise it, through Math.max.
     */
    public int verticalOffset = 0;

    public VideoOverlayLayout(Context context, VideoSettings settings, View overlayV, FlowStep flowStep) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.overlayView = overlayV;
        this.flowStep = flowStep;

        initViews();
    }

    /**
     * Used while the overlay is open: the margins take overlayTopMargin and add verticalOffset to
     * the second margin argument, so the sound buttons move clear of the overlay.
     */
    private void layoutOverlayButtons() {
        int topMarginForOverlayButtons = (int) ViewUtils.dpToPx(settings.media.overlayTopMargin);

        ViewUtils.setViewMargins(soundOnButton, topMarginForOverlayButtons, 0,
                (int) ViewUtils.dpToPx(settings.media.margin),
                (int) ViewUtils.dpToPx(settings.media.margin) + verticalOffset,
                0);
        ViewUtils.setViewMargins(soundOffButton, topMarginForOverlayButtons, 0,
                (int) ViewUtils.dpToPx(settings.media.margin),
                (int) ViewUtils.dpToPx(settings.media.margin) + verticalOffset,
                0);
    }

    /**
     * Same call as layoutOverlayButtons, but it uses pipTopMargin and leaves out verticalOffset,
     * which restores the picture-in-picture placement.
     */
    private void layoutButtonsForPip() {
        int topMarginForPipButtons = (int) ViewUtils.dpToPx(settings.media.pipTopMargin);
        ViewUtils.setViewMargins(soundOnButton, topMarginForPipButtons, 0,
                (int) ViewUtils.dpToPx(settings.media.margin),
                (int) ViewUtils.dpToPx(settings.media.margin),
                0);
        ViewUtils.setViewMargins(soundOffButton, topMarginForPipButtons, 0,
                (int) ViewUtils.dpToPx(settings.media.margin),
                (int) ViewUtils.dpToPx(settings.media.margin),
                0);
    }


    private void toggleControls() {
        // Does nothing if either button was never created or one of them is already showing, so
        // repeated taps don't stack extra delayed hides.
        if (playButton == null || pauseButton == null ||
                playButton.getVisibility() == VISIBLE || pauseButton.getVisibility() == VISIBLE) return;

        if (!videoView.isPlaying()) {
            playButton.setVisibility(VISIBLE);
            pauseButton.setVisibility(GONE);
            playButton.bringToFront();
        } else {
            pauseButton.setVisibility(VISIBLE);
            playButton.setVisibility(GONE);
            pauseButton.bringToFront();
            // The pause button shows for 2 seconds only; the play button stays until something
            // hides it.
            postDelayed(this::hidePauseButton, 2000);
        }
    }

    private void showPlayButton() {
        // Only acts while the video is playing, so a tap when already paused leaves the buttons as
        // they are.
        if (videoView.isPlaying()) {
            videoView.pause();
            pauseButton.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
        }
    }


    public void initViews() {

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        int sizeOfIcon = (int) ViewUtils.dpToPx(40);

        // Integer arithmetic, for example a 1080x1920 screen and a 2160x1080 video: 1080*1920/2160
        // = 960, then (1080 - 960) / 2 = 60. With videoHeight 0 the offset stays 0.
        if (settings.media.videoHeight != 0) {
            verticalOffset = (ViewUtils.screenWidth() - ((settings.media.videoHeight * ViewUtils.screenHeight()) / settings.media.videoWidth)) / 2;
        }

        playButton = ViewUtils.createIconButton(context, settings.media.playIcon, sizeOfIcon, Gravity.CENTER, 0, 0, 0, 0);
        if (playButton != null)
            playButton.setOnClickListener(new PlayClickListener(this));

        pauseButton = ViewUtils.createIconButton(context, settings.media.pauseIcon, sizeOfIcon, Gravity.CENTER, 0, 0, 0, 0);

        if (pauseButton != null) {
            pauseButton.setVisibility(GONE);
            pauseButton.setOnClickListener(new PauseClickListener(this));
        }

        int marginForSound = sizeOfIcon;

        // For picture-in-picture steps the third argument to createIconButton for the sound icons
        // is pipTopMargin in pixels instead of the 40dp icon size.
        if (flowStep.type.equals("PIPVIDEO"))
            marginForSound = (int) ViewUtils.dpToPx(settings.media.pipTopMargin);

        soundOnButton = ViewUtils.createIconButton(context, settings.media.soundOnIcon, marginForSound, Gravity.BOTTOM | Gravity.RIGHT, 0, (int) ViewUtils.dpToPx(settings.media.margin), (int) ViewUtils.dpToPx(settings.media.margin), 0);
        if (soundOnButton != null) {
            soundOnButton.setVisibility(INVISIBLE);
            soundOnButton.setOnClickListener(new SoundOnClickListener(this));
        }

        soundOffButton = ViewUtils.createIconButton(context, settings.media.soundOffIcon, marginForSound, Gravity.BOTTOM | Gravity.RIGHT, 0, (int) ViewUtils.dpToPx(settings.media.margin), (int) ViewUtils.dpToPx(settings.media.margin), 0);
        if (soundOffButton != null) {
            soundOffButton.setVisibility(INVISIBLE);
            soundOffButton.setOnClickListener(new CloseClickListener(this));
        }


        // Fill-screen mode is chosen only when both settings dimensions are MATCH_PARENT, and
        // aspect fitting only for "PIPVIDEO" steps.
        videoView = new VideoTextureView(context, null,
                settings.width == ViewGroup.LayoutParams.MATCH_PARENT && settings.height == ViewGroup.LayoutParams.MATCH_PARENT,
                flowStep.type.equals("PIPVIDEO")
        );

        videoView.setHeightVideo(settings.media.videoHeight);
        videoView.setWidthVideo(settings.media.videoWidth);
        String resVideoPath = ViewUtils.resolveVideoPath(context, settings.videoPath);
        videoView.setLayoutParams(lp);
        // The path is resolved in any case but used only when settings.videoPath is set; otherwise
        // the view has no URI.
        if (settings.videoPath != null)
            videoView.setVideoURI(Uri.fromFile(new File(resVideoPath)));
        videoView.setClipToOutline(true);

        // The view's player is created only when its surface becomes available, so this resume
        // cannot start playback yet; what it changes here is hiding the play button.
        if (settings.media.autoPlay) {
            videoView.resume();
            if (playButton != null)
                playButton.setVisibility(GONE);
        } else {
            if (playButton != null)
                playButton.setVisibility(VISIBLE);
        }

        addView(videoView);

        // In background mode the play and pause buttons are never added, and the sound buttons are
        // added only for "PIPVIDEO" steps. The overlay starts invisible until rendering starts or
        // setState opens it.
        if (settings.media.isBackground) {
            if (overlayView != null) addView(overlayView);
            if (overlayView != null) {
                overlayView.setVisibility(INVISIBLE);
            }

            if (soundOnButton != null && soundOffButton != null && flowStep.type.equals("PIPVIDEO")) {
                addView(soundOnButton);
                addView(soundOffButton);
            }

        } else {
            if (playButton != null && pauseButton != null) {
                addView(playButton);
                addView(pauseButton);
            }
            if (soundOnButton != null && soundOffButton != null) {
                addView(soundOnButton);

                addView(soundOffButton);
            }


            // Taps on the whole layout are handled only outside background mode, where the play
            // and pause buttons are present.
            this.setOnClickListener(new FlowClickListener(this));
        }
        videoView.setOnInfoListener(new VideoInfoListener(this));
    }


    public void setState(boolean openState) {
        // Only picture-in-picture steps that have an overlay react to open or close.
        if (overlayView == null || !flowStep.type.equals("PIPVIDEO")) return;

        if (openState) {
            overlayView.setVisibility(VISIBLE);

            // An overlay as tall as the screen width is ignored; otherwise the offset grows to at
            // least the overlay's height.
            if (overlayView.getHeight() != ViewUtils.screenWidth())
                verticalOffset = Math.max(verticalOffset, overlayView.getHeight());

            // Posted so that the margins are applied on a later pass of the UI thread, after this
            // visibility change.
            if (soundOnButton != null && soundOffButton != null)
                soundOnButton.post(this::layoutOverlayButtons);

        } else {
            overlayView.setVisibility(INVISIBLE);
            if (soundOnButton != null && soundOffButton != null)
                soundOnButton.post(this::layoutButtonsForPip);
        }
        invalidate();
        requestLayout();
    }

    private void showSoundOffButton() {
        videoView.mute();
        soundOnButton.setVisibility(INVISIBLE);
        soundOffButton.setVisibility(VISIBLE);
    }

    private void showSoundOnButton() {
        videoView.unmute();
        soundOnButton.setVisibility(VISIBLE);
        soundOffButton.setVisibility(GONE);
    }

    private void hidePauseButton() {
        pauseButton.setVisibility(GONE);
    }


    private void resumeAndHideButtons() {
        if (!videoView.isPlaying()) {
            videoView.resume();
            playButton.setVisibility(GONE);
            pauseButton.setVisibility(GONE);
        }
    }

    /**
     * Reacts only to the first-rendered-frame event; it returns true for that event, even if the
     * setup below throws, and false for every other code.
     */
    private boolean handleVideoInfo(MediaPlayer player, int what) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            try {
                if (overlayView != null) {
                    if (settings.media.isBackground && !flowStep.type.equals("PIPVIDEO"))
                        overlayView.setVisibility(VISIBLE);
                }
                if (playButton != null)
                    playButton.setVisibility(GONE);
                if (settings.media.looping) {
                    player.setLooping(true);
                }

                if (soundOnButton != null && soundOffButton != null) {
                    // Applies the default mute state once rendering starts; the sound buttons stay
                    // INVISIBLE until then.
                    if (settings.media.defaultMute) {
                        videoView.mute();
                        soundOnButton.setVisibility(GONE);
                        soundOffButton.setVisibility(VISIBLE);
                    } else {
                        videoView.unmute();
                        soundOnButton.setVisibility(VISIBLE);
                        soundOffButton.setVisibility(GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }

    // Entry points used by the click and info listeners.
    public static void applyOverlayButtonLayout(VideoOverlayLayout layout) {
        layout.layoutOverlayButtons();
    }

    public static void applySoundOff(VideoOverlayLayout layout) {
        layout.showSoundOffButton();
    }

    public static void applyResume(VideoOverlayLayout layout) {
        layout.resumeAndHideButtons();
    }

    public static boolean dispatchVideoInfo(VideoOverlayLayout layout, MediaPlayer player, int what) {
        return layout.handleVideoInfo(player, what);
    }

    public static void applyToggleControls(VideoOverlayLayout layout) {
        layout.toggleControls();
    }

    /**
     * Pausing ends with the play button showing, which is why it maps to showPlayButton.
     */
    public static void applyPause(VideoOverlayLayout layout) {
        layout.showPlayButton();
    }

    public static void applySoundOn(VideoOverlayLayout layout) {
        layout.showSoundOnButton();
    }
}
