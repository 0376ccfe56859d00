package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function1 form of Tour.invoke, for places that take a function value.
 */
internal object TourReader : Function1<onStateChanged, PromotionalMatchesQuery.Tour> {
  public override fun invoke(reader: onStateChanged): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(reader)
}
