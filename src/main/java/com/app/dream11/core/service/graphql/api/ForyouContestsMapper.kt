/*
 * Adapts the ForyouContests factory to ResponseFieldMapper: map forwards the reader unchanged to
 * ForyouContests' invoke and returns the built object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ForyouContestsMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ForyouContests> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ForyouContests =
      ShmeUpcomingMatchesQuery.ForyouContests.invoke(responseReader)
}
