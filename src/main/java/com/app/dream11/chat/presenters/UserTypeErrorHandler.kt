/*
 * Reports an empty user type to the callback whenever the lookup fails.
 */
package com.app.dream11.chat.presenters

class UserTypeErrorHandler(private val onUserType: (String) -> Unit) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    onUserType("")
  }
}
