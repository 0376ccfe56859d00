/*
 * Adapts the FlagWithName1 factory to ResponseFieldMapper: map forwards the reader unchanged to
 * FlagWithName1's invoke and returns the built object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class FlagWithName1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName1> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName1 =
      ShmeUpcomingMatchesQuery.FlagWithName1.invoke(responseReader)
}
