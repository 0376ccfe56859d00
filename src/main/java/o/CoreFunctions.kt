package o

/**
 * The identity function that the function references to `identity` call: it hands its argument
 * back unchanged.
 */
object CoreFunctions {
    @JvmStatic
    fun <A> identity(a: A): A = a
}
