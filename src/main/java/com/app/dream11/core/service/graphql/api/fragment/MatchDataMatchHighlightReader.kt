/*
 * Function object that builds a MatchData.MatchHighlight from an object reader, for callers that
 * take a function rather than a mapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMatchHighlightReader : Function1<ResponseReader, MatchData.MatchHighlight> {
  public override fun invoke(reader: ResponseReader): MatchData.MatchHighlight =
      MatchData.MatchHighlight.invoke(reader)
}
