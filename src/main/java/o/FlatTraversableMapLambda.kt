/*
 * Function object that passes each ChannelReady to policy.mapChannel and returns the result;
 * outerOperators, tagProvider and lambda stay as public properties.
 */
package o

class FlatTraversableMapLambda internal constructor(
    val outerOperators: FlatTraversable<*>,
    val tagProvider: ChannelReady<*, *>,
    val lambda: (Any?) -> Any?,
    val policy: StarStyle
) : (ChannelReady<*, *>) -> ChannelReady<*, *> {

    override operator fun invoke(v: ChannelReady<*, *>): ChannelReady<*, *> =
        policy.mapChannel(v)
}
