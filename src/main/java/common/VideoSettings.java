package common;

/**
 * The settings of a Plotline video element as the video overlay reads them: its size, the URL of
 * the video (played from its local copy) and the media options.
 */
public class VideoSettings {
    public int width;
    public int height;
    public String videoPath;
    public Media media = new Media();

    /** The video's size in pixels, its icons' image URLs, margins in dp and playback options. */
    public static class Media {
        public int videoWidth;
        public int videoHeight;
        public String playIcon;
        public String pauseIcon;
        public String soundOnIcon;
        public String soundOffIcon;
        public float margin;
        public float overlayTopMargin;
        public float pipTopMargin;
        public boolean autoPlay;
        public boolean isBackground;
        public boolean looping;
        public boolean defaultMute;
    }
}
