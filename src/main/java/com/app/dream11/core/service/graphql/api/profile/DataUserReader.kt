package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.User
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Object implementing a function type, so it fits wherever an (onStateChanged) -> User lambda is
 * expected.
 */
internal object DataUserReader : (onStateChanged) -> User {
  public override fun invoke(reader: onStateChanged): User = User.invoke(reader)
}
