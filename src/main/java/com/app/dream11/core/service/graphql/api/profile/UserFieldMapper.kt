package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.User
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Same result as DataUserReader; both pass the reader to User.invoke.
 */
public class UserFieldMapper : ResponseFieldMapper<User> {
  public override fun map(responseReader: onStateChanged): User = User.invoke(responseReader)
}
