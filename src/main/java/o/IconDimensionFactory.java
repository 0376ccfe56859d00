/*
 * Creates an IconDimension from a metric name and its bucket map.
 */
package o;

import java.util.Map;

public class IconDimensionFactory {
    public IconDimension create(String metric, Map<String, String> buckets) {
        return new IconDimension(metric, buckets);
    }
}
