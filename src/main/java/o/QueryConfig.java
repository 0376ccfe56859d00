package o;

/**
 * The settings of an {@code o.QueryClient}: the prefix of its query URLs.
 */
public class QueryConfig {
    public String prefix;
}
