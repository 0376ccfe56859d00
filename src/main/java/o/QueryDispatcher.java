package o;

/**
 * Hands a query's URL (null when there is none) to its callback, as {@code o/DefaultTaskExecutor$1}
 * calls it.
 */
public interface QueryDispatcher {
    void dispatch(QueryCallback callback, String url);
}
