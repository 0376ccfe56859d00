package o;

/**
 * Hands a query's URL (null when there is none) to its callback, as {@code o/QueryDispatchTask}
 * calls it.
 */
public interface QueryDispatcher {
    void dispatch(QueryCallback callback, String url);
}
