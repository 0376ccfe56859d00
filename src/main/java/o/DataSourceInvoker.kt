package o

/**
 * Ignores its argument and returns the current item of the value source of [impl].
 */
internal class DataSourceInvoker<A, B>(private val impl: EntrySource<A, B>) : (Any?) -> Any? {
    /**
     * The argument is never used, and the result depends only on impl.
     */
    override fun invoke(argument: Any?): Any? {
        return impl.valueSource().get()
    }
}
