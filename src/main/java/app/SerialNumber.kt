/*
 * Wraps an ASN sequence, taking tag and content straight from it, and reads its value as a
 * BigInteger for display.
 */
package app

import java.math.BigInteger
import java.util.Locale

class SerialNumber private constructor(private val sequence: AsnSequence) : AsnElement() {
    /**
     * The conversion is deferred until serialNumber() is first called.
     */
    private val lazySerialNumber: LazyValue<BigInteger> = LazyUtils.lazy { sequence.toBigInteger() }
    override fun tag(): AsnTag = sequence.tag()
    override fun content(): AsnContent = sequence.content()

    fun serialNumber(): BigInteger = lazySerialNumber.value

    // Upper-case hex of the serial number, one space between each byte.
    override fun toString(): String {
        // toByteArray is two's complement, so 128 gives bytes 00 80, keeping the leading zero.
        val bs = serialNumber().toByteArray()
        val s = Hex.encode(bs).uppercase(Locale.ROOT)
        return "Serial Number ${Iterables.joinToString(Strings.chunked(s, 2), " ")}"
    }

    companion object {
        fun create(sequence: AsnSequence) = SerialNumber(sequence)
    }
}
