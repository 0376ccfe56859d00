package o;

/**
 * Named only as a type, with no member called (the message of MessageListener.onEvent).
 */
public interface drawChild {
}
