package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQueryMappers.SquadReader

/**
 * Bridges an onStateChanged.ListItemReader reader to SquadReader to yield one Squad.
 */
internal object SquadField : Function1<onStateChanged.ListItemReader, PromotionalMatchesQuery.Squad> {
  public override fun invoke(reader: onStateChanged.ListItemReader): PromotionalMatchesQuery.Squad =
      reader.readObject(SquadReader)
}
