package common;

/**
 * The Application's event source when no other one is given.
 */
public class DefaultEventSource implements EventSource {
}
