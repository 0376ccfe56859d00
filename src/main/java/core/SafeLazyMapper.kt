/*
 * A Left message is wrapped as is, while a Right message is wrapped and then chained through f
 * with andThen.
 */
package core

/*
 * Function that maps ChannelMessage into SafeLazy
 **/
internal class SafeLazyMapper(private val f: Container<Any, Any?>) : (ChannelMessage) -> SafeLazy<Any?> {
    override fun invoke(it: ChannelMessage) = when (it) {
        is ChannelMessage.Left -> SafeLazy.of(it.left)
        is ChannelMessage.Right -> SafeLazy.of(it.right).andThen(f)
    }
}
