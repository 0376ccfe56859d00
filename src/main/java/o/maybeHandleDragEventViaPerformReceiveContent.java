package o;

/**
 * The player of a story's media layer as o/LayerProgressTicker asks it (the stories SDK's player
 * class has no file): ah$b() tells whether it is playing, so that only played time is counted.
 */
public interface maybeHandleDragEventViaPerformReceiveContent {
    boolean ah$b();
}
