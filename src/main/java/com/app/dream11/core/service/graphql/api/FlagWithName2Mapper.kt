/*
 * Adapts the FlagWithName2 factory to ResponseFieldMapper: map forwards the reader unchanged to
 * FlagWithName2's invoke and returns the built object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlagWithName2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName2> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName2 =
      ShmeUpcomingMatchesQuery.FlagWithName2.invoke(responseReader)
}
