package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Bridges an onStateChanged.values reader to SquadReader to yield one Squad.
 */
internal object SquadField : Function1<onStateChanged.values, PromotionalMatchesQuery.Squad> {
  public override fun invoke(reader: onStateChanged.values): PromotionalMatchesQuery.Squad =
      reader.values(SquadReader)
}
