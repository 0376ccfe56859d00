package o;

/**
 * The player of a story's media layer as o/LayerProgressTicker asks it: ah$b() tells whether it is
 * playing, so that only played time is counted.
 */
public interface MediaLayerPlayer {
    boolean ah$b();
}
