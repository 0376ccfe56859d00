package o;

/**
 * The timeline that a ListenerRegistry reports on.
 */
public interface TimelineSource {
}
