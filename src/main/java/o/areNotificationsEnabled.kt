package o

/** Arrow's Tuple2 (a pair of values). */
data class areNotificationsEnabled<out A, out B>(val first: A, val second: B)
