/*
 * Folds one value into a running hash: previous hash times 31, plus the value's hash.
 */
package o

class HashCodeFunction<K : Comparable<K>, A>(private val M: SortedMapHasher<K, A>) : (Int, A) -> Int {

    override fun invoke(b: Int, a: A): Int {
        return b * 31 + M.valueHasher().hashValue(a)
    }
}
