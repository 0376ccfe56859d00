package o;

/**
 * The handler that a Giphy API call completes with ({@code o/ChannelsSearchApi}); named only as a
 * type.
 */
public interface CompletionHandler<T> {
}
