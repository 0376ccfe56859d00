package o

/**
 * Two values side by side.
 */
data class ValuePair<A, B>(val first: A, val second: B)
