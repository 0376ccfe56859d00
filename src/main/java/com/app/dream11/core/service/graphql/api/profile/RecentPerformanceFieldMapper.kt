package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentPerformance
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless; RecentPerformance parsing changes go into RecentPerformance.invoke, not this class.
 */
public class RecentPerformanceFieldMapper : ResponseFieldMapper<RecentPerformance> {
  public override fun map(responseReader: onStateChanged): RecentPerformance =
      RecentPerformance.invoke(responseReader)
}
