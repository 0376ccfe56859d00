package payments

import lib.ContextHolder

/*
 * The checks that each payment family makes before it reaches its gateway: the SDK must have been
 * started (AlraLin.init), which gives the gateways the application's context.
 */

internal fun ensureLoaded() = ensureInitialized("UPI")

internal fun ensureStarted() = ensureInitialized("Wallet")

internal fun ensureActive() = ensureInitialized("Card")

internal fun ensureOpen() = ensureInitialized("Net banking")

internal fun ensureReady() = ensureInitialized("Pay later")

private fun ensureInitialized(family: String) {
    if (!ContextHolder.isInitialized()) throw IllegalStateException("$family payments need AlraLin.init first")
}
