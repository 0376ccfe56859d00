package o;

/**
 * The executor that RejectionHandler is told rejected a task; no member of it is called.
 */
public class TaskExecutor {
}
