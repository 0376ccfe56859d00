/*
 * Passes the response's user type name to the callback, or an empty string when the type is null.
 */
package com.app.dream11.chat.presenters

import common.ProfileData

class UserTypeSuccessHandler(private val onUserType: (String) -> Unit) :
  (ProfileData.Response) -> Unit {
  override fun invoke(response: ProfileData.Response) {
    onUserType(response.user.userType?.name ?: "")
  }

}
