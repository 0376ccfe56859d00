package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQueryMappers.SquadReader

/**
 * Bridges an ResponseReader.ListItemReader reader to SquadReader to yield one Squad.
 */
internal object SquadField : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Squad> {
  public override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Squad =
      reader.readObject(SquadReader)
}
