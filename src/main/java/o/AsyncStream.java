package o;

/**
 * Values that come one after another (what {@code o/StorageApi.getOptions} gives); named only as a
 * type.
 */
public interface AsyncStream<T> {
}
