package app;

/**
 * A listener of one result, as {@code app/NamedFlagCallback} implements it.
 */
public interface ResultListener {
    void onResult(Object result);
}
