package o

/** Arrow's Tuple2 (a pair of values) under the name the functional files of o/ give it. */
data class areNotificationsEnabled<out A, out B>(val first: A, val second: B)
