package common;

/**
 * A source of events from the embedded experiences (XDK); the Application hands one out.
 */
public interface EventSource {
}
