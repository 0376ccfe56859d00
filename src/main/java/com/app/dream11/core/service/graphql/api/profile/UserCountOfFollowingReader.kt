/*
 * Turns a ResponseReader into a ProfileQuery CountOfFollowing via CountOfFollowing.invoke; it is
 * an object, so one shared instance serves every call.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CountOfFollowing
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCountOfFollowingReader : (ResponseReader) -> CountOfFollowing {
  public override fun invoke(reader: ResponseReader): CountOfFollowing =
      CountOfFollowing.invoke(reader)
}
