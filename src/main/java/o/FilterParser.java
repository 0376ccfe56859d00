package o;

import java.util.List;

import org.json.JSONArray;

/** Reads a study's user filters: one o.FilterConfig for each object of the array. */
public final class FilterParser {
    private FilterParser() {
    }

    public static List<FilterConfig> parse(JSONArray filters) {
        return FilterConfig.parseList(filters);
    }
}
