package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Singleton Function1 form of Site.invoke, for places that take a function value.
 */
internal object SiteReader : Function1<onStateChanged, PromotionalMatchesQuery.Site> {
  public override fun invoke(reader: onStateChanged): PromotionalMatchesQuery.Site =
      PromotionalMatchesQuery.Site.invoke(reader)
}
