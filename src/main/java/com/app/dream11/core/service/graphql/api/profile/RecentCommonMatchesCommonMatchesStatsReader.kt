/*
 * Function object of type (ResponseReader) -> CommonMatchesStats whose invoke just defers to
 * CommonMatchesStats.invoke, so it can be passed wherever reader lambdas are accepted.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CommonMatchesStats
import com.apollographql.apollo.api.internal.ResponseReader

internal object RecentCommonMatchesCommonMatchesStatsReader : (ResponseReader) -> CommonMatchesStats {
  public override fun invoke(reader: ResponseReader): CommonMatchesStats =
      CommonMatchesStats.invoke(reader)
}
