package common

/**
 * The lock that string decoding runs under.
 */
object DecoderState {
    @JvmField
    val lock = Any()
}
