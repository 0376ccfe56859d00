/*
 * Logging contract for named events, unnamed events and named actions.
 */
package o;

public interface TrackingLogger {

    void logEvent(String name);
    void logEvent();

    void logAction(String name);

}
