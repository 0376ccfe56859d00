package o

/**
 * A Wrapper that holds its value.
 */
class WrapperImpl(val value: Any?) : Wrapper<Any?>

object Wrappers {
    /** The value held by the wrapper, as the element type the caller reads it as. */
    @Suppress("UNCHECKED_CAST")
    fun <A> unwrap(wrapper: WrapperImpl): A = wrapper.value as A
}
