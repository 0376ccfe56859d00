/*
 * Builds a Match from the reader of a nested object by passing that reader to the Match
 * constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestMatchReader : Function1<ResponseReader, Match> {
  override fun invoke(reader: ResponseReader): Match = Match(reader)
}
