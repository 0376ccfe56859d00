/*
 * Reads a MatchHighlight1 object from a response reader, leaving the parsing to that type's invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1MatchHighlightReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight1 =
    ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(reader)
}
