package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CountOfFollowing
import o.onStateChanged

/**
 * Mirrors UserCountOfFollowersReader, delegating instead to CountOfFollowing.invoke.
 */
internal object UserCountOfFollowingReader : (onStateChanged) -> CountOfFollowing {
  public override fun invoke(reader: onStateChanged): CountOfFollowing =
      CountOfFollowing.invoke(reader)
}
