/*
 * An error handler that only prints the throwable's stack trace to standard error.
 */
package com.app.dream11.chat

internal object PrintErrorHandler : (Throwable) -> Unit {
  override fun invoke(e: Throwable) = e.printStackTrace()
}
