/*
 * Acts as a Throwable consumer whose invoke only reads the message.
 */
package o

object ErrorMessageHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.message
    }
}
