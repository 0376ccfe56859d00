package o

/** Arrow's Tuple2 (a pair of values). */
data class Tuple2<out A, out B>(val first: A, val second: B)
