package o;

/**
 * Makes a notification's action buttons; named only as a type (the second thing that
 * {@code o/ReplyActionProvider} hands to a {@code ReplyAction}).
 */
public interface ActionButtonFactory {
}
