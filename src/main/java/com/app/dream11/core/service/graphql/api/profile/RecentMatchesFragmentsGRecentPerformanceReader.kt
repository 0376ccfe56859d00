/*
 * Stateless singleton implementing (ResponseReader) -> GRecentPerformance; invoking it reads a
 * GRecentPerformance fragment by delegating to GRecentPerformance.invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentMatchesFragmentsGRecentPerformanceReader : (ResponseReader) -> GRecentPerformance {
  public override fun invoke(reader: ResponseReader): GRecentPerformance =
      GRecentPerformance.invoke(reader)
}
