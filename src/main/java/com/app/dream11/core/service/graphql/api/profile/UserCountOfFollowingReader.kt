package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CountOfFollowing
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Mirrors UserCountOfFollowersReader, delegating instead to CountOfFollowing.invoke.
 */
internal object UserCountOfFollowingReader : (onStateChanged) -> CountOfFollowing {
  public override fun invoke(reader: onStateChanged): CountOfFollowing =
      CountOfFollowing.invoke(reader)
}
