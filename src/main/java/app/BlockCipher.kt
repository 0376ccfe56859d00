package app

/**
 * The shared state of IxtelinTracker's block decoding of its hidden strings. It has no round
 * function or keys: the tracker's hidden strings are empty
 * arrays, on which the rounds never run.
 */
object BlockCipher {
    @JvmField val lock = Any()
    @JvmField var index = 0
    @JvmField var left = 0
    @JvmField var right = 0

    fun reverseKeys(keys: IntArray) = keys.reverse()

    fun feistel(half: Int): Int = throw UnsupportedOperationException("hidden strings are not decoded")
}
