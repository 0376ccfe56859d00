/*
 * Adapts the Filter factory to ResponseFieldMapper: map forwards the reader unchanged to Filter's
 * invoke and returns what it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FilterMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Filter> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Filter =
      ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}
