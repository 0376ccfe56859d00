package common;

/**
 * Gets a result when it arrives.
 */
public interface ResultObserver<T> {
    void onResult(T result);
}
