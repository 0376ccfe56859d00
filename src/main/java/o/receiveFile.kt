package o

/** Arrow's identity function. */
object receiveFile {
    @JvmStatic
    fun <A> values(a: A): A = a
}
