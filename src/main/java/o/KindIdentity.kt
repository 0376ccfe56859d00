/*
 * Returns identity(value) for any ChannelReady, a local alias for o.Kind.
 */
package o

import o.Kind as ChannelReady

object KindIdentity : (ChannelReady<*, *>) -> ChannelReady<*, *> {

    override operator fun invoke(value: ChannelReady<*, *>): ChannelReady<*, *> = identity(value)

}
