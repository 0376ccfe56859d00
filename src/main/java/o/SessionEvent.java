package o;

/**
 * An event reported to a video analytics session (o/ConvivaSessionBridge.reportEvent); named only
 * as a type, nothing makes one.
 */
public interface SessionEvent {
}
