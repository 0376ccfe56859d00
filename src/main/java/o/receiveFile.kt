package o

/** Arrow's identity function, under the names o/'s function references give it. */
object receiveFile {
    @JvmStatic
    fun <A> values(a: A): A = a
}
