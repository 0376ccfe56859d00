package core

/** A pair of values, under the name core's functions give it. */
typealias Tuple<A, B> = Pair<A, B>
