/*
 * Ignores its Boolean argument and always returns the user it was built with.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser

internal class FirebaseTokenUserMapper(
  private val user: IChatUser
) : (Boolean) -> IChatUser {
  override fun invoke(it: Boolean) = user
}
