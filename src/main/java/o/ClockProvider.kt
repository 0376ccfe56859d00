/*
 * Wraps currentTime() as a function object, so it can initialise lazy values.
 */
package o

object ClockProvider : () -> Long {
    override fun invoke(): Long {
        return currentTime()
    }
}
