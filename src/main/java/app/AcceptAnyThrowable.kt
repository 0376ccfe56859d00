/*
 * Predicate object that returns true for every throwable it receives.
 */
package app

internal object AcceptAnyThrowable : (Throwable) -> Boolean {
    override fun invoke(e: Throwable) = true
}
