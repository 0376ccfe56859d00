package o;

/**
 * What runs a query ({@code o/QueryDispatchTask}): its settings, whose prefix goes before each
 * query to make the URL, and the dispatcher that hands the URL to the query's callback.
 */
public abstract class QueryClient {
    public QueryConfig config;

    public abstract QueryDispatcher getDispatcher();
}
