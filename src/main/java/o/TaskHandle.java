package o;

/**
 * Marker type of ScheduledTaskService; no member of it is called.
 */
public interface TaskHandle {
}
