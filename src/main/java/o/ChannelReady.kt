package o

/**
 * A type constructor applied to two type arguments.
 */
interface ChannelReady<out A, out B>
