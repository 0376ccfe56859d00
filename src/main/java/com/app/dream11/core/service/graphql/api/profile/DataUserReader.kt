package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.User
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Object implementing a function type, so it fits wherever an (ResponseReader) -> User lambda is
 * expected.
 */
internal object DataUserReader : (ResponseReader) -> User {
  public override fun invoke(reader: ResponseReader): User = User.invoke(reader)
}
