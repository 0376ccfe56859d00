/*
 * A read-only lookup over a header map from names to values. DEFAULT wraps the map returned by
 * MapBuilders.InstrumentAction().
 */
package internal;

import java.util.Map;

import o.MapBuilders;

public final class ResponseHeaders {
    public static final ResponseHeaders DEFAULT = new ResponseHeaders(
            MapBuilders.InstrumentAction());
    private final Map<String, String> headers;

    public ResponseHeaders(Map<String, String> map) {
        // The map is held as passed, with no copy, so later changes to it show through these
        // lookups.
        this.headers = map;
    }

    /**
     * This tells a missing name apart from one mapped to null, which getHeader alone cannot, since
     * it returns null in both cases.
     */
    public final boolean hasHeader(String str) {
        return this.headers.containsKey(str);
    }

    public final String getHeader(String str) {
        return this.headers.get(str);
    }
}
