package util

/**
 * The state that the app's hidden strings are read with (a lock and two counters). The hidden
 * strings are not decoded in this build: transform gives the characters as they are stored.
 */
object StringCipher {
    @JvmField
    val LOCK = Any()

    @JvmField
    var index = 0

    @JvmField
    var position = 0

    @JvmStatic
    fun transform(key: Long, chars: CharArray, offset: Int): CharArray = chars.copyOf()
}
