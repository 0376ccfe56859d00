package com.app.dream11.chat.presenters

/**
 * It holds no state, so one shared instance serves every caller.
 */
object ConnectionErrorHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    // Connection errors are ignored.
  }
}
