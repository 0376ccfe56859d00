/*
 * Wraps a key id byte array as a value whose equality, hash and text form follow the array's
 * contents, not its identity.
 */
package core

import java.util.Arrays

internal class LogIdentifier(private val keyId: ByteArray) {
    /**
     * Hands out the stored array itself, so changing its bytes changes equals and hashCode.
     */
    fun keyId(): ByteArray = keyId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogIdentifier

        if (!Arrays.equals(keyId, other.keyId)) return false

        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(keyId)
    }

    override fun toString(): String {
        return "LogId(keyId=${Arrays.toString(keyId)})"
    }
}
