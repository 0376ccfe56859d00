/*
 * ResponseFieldMapper for ProfileQuery.RecentMatches that forwards the reader to
 * RecentMatches.invoke, the same call RecentPerformanceRecentMatchesReader makes as a function
 * object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentMatches
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RecentMatchesFieldMapper : ResponseFieldMapper<RecentMatches> {
  public override fun map(responseReader: ResponseReader): RecentMatches =
      RecentMatches.invoke(responseReader)
}
