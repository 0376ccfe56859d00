/*
 * Computes an integer weight for a given key and value pair.
 */
package o;

public interface Weigher<K, V> {
    int weigh(K k, V v);
}
