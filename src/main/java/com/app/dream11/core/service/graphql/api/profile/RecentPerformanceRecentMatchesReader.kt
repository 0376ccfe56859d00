package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-typed twin of RecentMatchesFieldMapper; both produce RecentMatches the same way.
 */
internal object RecentPerformanceRecentMatchesReader : (onStateChanged) -> RecentMatches {
  public override fun invoke(reader: onStateChanged): RecentMatches = RecentMatches.invoke(reader)
}
