/*
 * Hashes a sorted map wrapper and exposes the hasher used for its values.
 */
package o

interface SortedMapHasher<K : Comparable<K>, A> : Hasher<SortedMapWrapper<K, A>>,
    SortedMapEquality<K, A> {
    fun valueHasher(): Hasher<A>
}
