/*
 * A Map that can also be viewed inverted, from values to keys.
 */
package o;

import java.util.Map;
import java.util.Set;

public interface BiMap<K, V> extends Map<K, V> {
    V forcePut(K k, V v);

    BiMap<V, K> inverse();

    Set<V> values();
}
