package o

// Combines the unwrapped values of two wrappers with the element combiner.
internal class CombineAction<A> internal constructor(
    private val token: WrapperCombiner<A>,
    private val descriptor: Wrapper<out A>,
    private val other: Wrapper<out A>,
): () -> Any? {
    /**
     * Both wrappers must be WrapperImpl instances, or the cast throws ClassCastException.
     */
    override fun invoke(): Any? {
        return token.elementCombiner().combine(
            Wrappers.unwrap(descriptor as WrapperImpl),
            Wrappers.unwrap(other as WrapperImpl)
        )
    }
}
