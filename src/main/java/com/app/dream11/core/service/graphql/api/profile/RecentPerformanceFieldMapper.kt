package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentPerformance
import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless; RecentPerformance parsing changes go into RecentPerformance.invoke, not this class.
 */
public class RecentPerformanceFieldMapper : `ComponentActivity$2$2`<RecentPerformance> {
  public override fun map(responseReader: onStateChanged): RecentPerformance =
      RecentPerformance.invoke(responseReader)
}
