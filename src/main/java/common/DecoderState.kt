package common

/**
 * The lock that string decoding runs under, and the decoding's running state (the index, the
 * character read and the rotation), which the decoders keep here while they hold the lock.
 */
object DecoderState {
    @JvmField
    val lock = Any()

    @JvmField
    var index = 0

    @JvmField
    var current = '\u0000'

    @JvmField
    var rotation = 0
}
