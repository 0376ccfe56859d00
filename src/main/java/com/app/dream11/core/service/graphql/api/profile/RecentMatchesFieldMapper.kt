package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Builds the same RecentMatches as RecentPerformanceRecentMatchesReader; both call
 * RecentMatches.invoke.
 */
public class RecentMatchesFieldMapper : `ComponentActivity$2$2`<RecentMatches> {
  public override fun map(responseReader: onStateChanged): RecentMatches =
      RecentMatches.invoke(responseReader)
}
