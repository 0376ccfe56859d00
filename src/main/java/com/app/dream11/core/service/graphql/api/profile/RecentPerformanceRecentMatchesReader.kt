/*
 * Function-typed singleton that reads a ProfileQuery RecentMatches object by calling
 * RecentMatches.invoke, suitable as an argument wherever reader lambdas are taken.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches
import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentPerformanceRecentMatchesReader : (ResponseReader) -> RecentMatches {
  public override fun invoke(reader: ResponseReader): RecentMatches = RecentMatches.invoke(reader)
}
