/*
 * Builds a recent performance object from a response reader by delegating to
 * ProfileQuery.RecentPerformance.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentPerformanceParser : Function1<ResponseReader,
    ProfileQuery.RecentPerformance> {
  override fun invoke(responseReader: ResponseReader): ProfileQuery.RecentPerformance =
      ProfileQuery.RecentPerformance.invoke(responseReader)
}
