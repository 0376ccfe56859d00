package o;

/**
 * Receives one result of type TResult when it is delivered.
 */
public interface ResultCallback<TResult> {
    void onResult(TResult result);
}
