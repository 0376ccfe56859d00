package o

/** Arrow's identity function. */
object ArrowIdentity {
    @JvmStatic
    fun <A> values(a: A): A = a
}
