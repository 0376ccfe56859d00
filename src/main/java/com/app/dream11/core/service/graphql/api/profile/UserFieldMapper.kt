package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.User
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Same result as DataUserReader; both pass the reader to User.invoke.
 */
public class UserFieldMapper : `ComponentActivity$2$2`<User> {
  public override fun map(responseReader: onStateChanged): User = User.invoke(responseReader)
}
