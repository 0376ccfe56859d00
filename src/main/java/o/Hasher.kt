package o

/**
 * Hashes values of A; hashValue gives the hash of the value it is handed.
 */
interface Hasher<A> {
    fun hashValue(value: A): Int
}
