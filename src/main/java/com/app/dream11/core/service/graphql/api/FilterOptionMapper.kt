/*
 * Adapts the FilterOption factory to ResponseFieldMapper: map forwards the given reader unchanged
 * to FilterOption's invoke and returns what it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FilterOptionMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FilterOption> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FilterOption =
      ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}
