/*
 * Wraps a single non-null message string as an immutable data value.
 */
package com.alralin.commons.wallets

data class UnlinkResult(val message: String)
