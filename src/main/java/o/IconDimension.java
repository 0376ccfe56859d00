package o;

import java.util.Map;

/**
 * A metric name with its buckets, as IconDimensionFactory.create builds it.
 */
public class IconDimension {
    private final String metric;
    private final Map<String, String> buckets;

    public IconDimension(String metric, Map<String, String> buckets) {
        this.metric = metric;
        this.buckets = buckets;
    }
}
