/*
 * Represents the outcome of obtaining a log list: either a failure, or a success carrying the list
 * bytes and its signature.
 */
package o

sealed interface LogListResult {
    /**
     * Failure is open and does not override equals, so failures compare by identity.
     */
    public open class Failure : LogListResult

    public class Success(public val logList: ByteArray, public val signature: ByteArray) : LogListResult {
        public operator fun component1(): ByteArray {
            return logList
        }

        public operator fun component2(): ByteArray {
            return signature
        }

        public override fun toString(): String {
            // Prints the array contents rather than the array references.
            return "Success(logList=${
                logList.contentToString()
            }, signature=${signature.contentToString()})"
        }

        /**
         * Hashes the array contents, so two Successes holding equal bytes in separate arrays hash
         * alike, which matches equals.
         */
        public override fun hashCode(): Int {
            var i: Int = logList.contentHashCode()
            return i * 31 + signature.contentHashCode()
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other?.javaClass != javaClass) {
                return false
            }
            other as Success
            // Compares the contents of both arrays, so equal bytes in different array objects
            // count as equal.
            if (!logList.contentEquals(other.logList)) {
                return false
            } else if (!signature.contentEquals(other.signature)) {
                return false
            }
            return true
        }
    }
}
