package o;

/**
 * A touch event handed to an EventHandler.
 */
public interface TouchEvent {
}
