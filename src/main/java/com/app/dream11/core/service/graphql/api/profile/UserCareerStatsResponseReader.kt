/*
 * Delegates building a career stat to MiniProfileQuery.CareerStat.invoke;
 * UserCareerStatsObjectReader calls it once for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatsResponseReader : (ResponseReader) -> MiniProfileQuery.CareerStat {
  override
      fun invoke(reader: ResponseReader): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.invoke(reader)
}
