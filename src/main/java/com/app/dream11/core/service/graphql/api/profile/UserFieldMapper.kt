/*
 * ResponseFieldMapper for ProfileQuery.User that forwards the reader to User.invoke, the same call
 * DataUserReader wraps as a function object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.User
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFieldMapper : ResponseFieldMapper<User> {
  public override fun map(responseReader: ResponseReader): User = User.invoke(responseReader)
}
