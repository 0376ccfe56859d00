package o

/**
 * How a [FlatTraversableMapLambda] maps each channel (a kind of two type arguments) it is given.
 */
interface StarStyle {
    fun mapChannel(v: ChannelReady<*, *>): ChannelReady<*, *>
}
