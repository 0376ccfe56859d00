package o;

/**
 * A value that comes later (what {@code o/StorageApi}'s reads give); named only as a type.
 */
public interface AsyncValue<T> {
}
