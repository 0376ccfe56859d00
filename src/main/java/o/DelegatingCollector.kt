/*
 * Routes the delegate's emission through a WrappingCollector that pairs each collector with the
 * handler.
 */
package o

internal class DelegatingCollector<T>(
    private val delegate: EndlessFlow<T>,
    private val handler: suspend Collector<in T>.() -> Unit
) : EndlessFlow<T> {

    override suspend fun emit(collector: Collector<in T>): Nothing {
        delegate.emit(WrappingCollector(collector, handler))
    }
}
