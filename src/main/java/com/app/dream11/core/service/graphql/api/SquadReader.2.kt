package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function1 form of Squad.invoke; SquadField hands it to reader.values.
 */
internal object SquadReader : Function1<onStateChanged, PromotionalMatchesQuery.Squad> {
  public override fun invoke(reader: onStateChanged): PromotionalMatchesQuery.Squad =
      PromotionalMatchesQuery.Squad.invoke(reader)
}
