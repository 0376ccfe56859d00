package o

/**
 * Hashes values of A; hashValue gives the hash it stands for.
 */
interface Hasher<A> {
    fun hashValue(): Int
}
