/*
 * Adapts the Flag2 factory to ResponseFieldMapper: map forwards the reader unchanged to Flag2's
 * invoke and returns the built object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Flag2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag2> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Flag2 =
      ShmeUpcomingMatchesQuery.Flag2.invoke(responseReader)
}
