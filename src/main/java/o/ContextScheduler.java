package o;

/** Schedules the upload of a transport's stored events, the given attempt (o/JobEngine). */
public interface ContextScheduler {
    void schedule(TransportTarget target, int attempt);
}
