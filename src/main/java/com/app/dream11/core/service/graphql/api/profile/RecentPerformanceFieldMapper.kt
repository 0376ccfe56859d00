/*
 * Implements Apollo's ResponseFieldMapper for ProfileQuery.RecentPerformance; the mapper carries
 * no fields, so one instance can be reused, and map forwards to RecentPerformance.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentPerformance
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RecentPerformanceFieldMapper : ResponseFieldMapper<RecentPerformance> {
  public override fun map(responseReader: ResponseReader): RecentPerformance =
      RecentPerformance.invoke(responseReader)
}
