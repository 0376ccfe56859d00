package o;

/**
 * The video-analytics logger as o/ConvivaLogger implements it: errors, and the tag its lines carry.
 */
public interface ILogger {
    void error(String message);

    void setTag(String tag);
}
