package core

/** A pair of values. */
typealias Tuple<A, B> = Pair<A, B>
