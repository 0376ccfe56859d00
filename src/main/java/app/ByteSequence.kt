package app

import kotlin.jvm.internal.markers.KMappedMarker

interface ByteSequence : Iterable<Byte>,KMappedMarker {

    /** Returns the size of the bytes in this sequence.   */
    val size: Int

    /** Returns a sub sequence.  */
    fun slice(startIndex: Int, endIndex: Int): ByteSequence

    /** Returns a byte at a given index.  */
    operator fun get(index: Int): Byte

    fun copyRange(startIndex: Int, endIndex: Int): ByteArray

    /**
     * Reads by index through get, so a size of 0 yields nothing and each byte is boxed.
     */
    override fun iterator(): Iterator<Byte> = sequence {
        repeat(size) {
            val b = get(it)
            yield(b)
        }
    }.iterator()

}
