/*
 * Builds a MatchHighlight2 from a response reader by delegating entirely to
 * MatchHighlight2.invoke. As a Function1, it can be passed directly as a reader callback.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1MatchHighlightMapper: Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight2> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight2 =
      ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(reader)
}
