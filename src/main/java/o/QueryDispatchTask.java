/*
 * Runnable that hands the stored callback and a URL to the client's dispatcher. The URL is the
 * config prefix followed by the query, or null when the query, the config or the prefix is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class QueryDispatchTask implements Runnable {
    public final QueryClient hint;
    public final QueryCallback val$callback;
    public final String val$query;

    public QueryDispatchTask(QueryClient hint, QueryCallback callback, String query) {
        this.hint = hint;
        this.val$callback = callback;
        this.val$query = query;
    }

    @Override
    public final void run() {
        String url;
        QueryDispatcher dispatcher = this.hint.getDispatcher();
        QueryCallback callback = this.val$callback;
        String query = this.val$query;
        if (query != null) {
            QueryConfig config = this.hint.config;
            url = config != null ? config.prefix : null;
            if (url != null) {
                // The query is appended directly to the prefix, so prefix "search/" and query
                // "cats" give "search/cats".
                url = Intrinsics.stringPlus(url, (Object) query);
            }
        } else {
            url = null;
        }
        dispatcher.dispatch(callback, url);
    }
}
