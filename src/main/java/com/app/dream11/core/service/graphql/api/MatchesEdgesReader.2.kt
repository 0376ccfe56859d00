package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Edge elements are nullable here, unlike the squad and subscription list elements.
 */
internal object MatchesEdgesReader : Function1<ResponseReader.ObjectReader, Edge?> {
  public override fun invoke(reader: ResponseReader.ObjectReader): Edge? =
      reader.readObject(MatchesEdgeReader)
}
