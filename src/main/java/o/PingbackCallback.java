package o;

/**
 * The callback that a pingback send completes with ({@code app/PingbackSender}); named only as a
 * type.
 */
public interface PingbackCallback<T> {
}
