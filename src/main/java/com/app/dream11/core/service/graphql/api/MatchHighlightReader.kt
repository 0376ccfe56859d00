package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function1 form of MatchHighlight.invoke, for places that take a function value.
 */
internal object MatchHighlightReader : Function1<onStateChanged,
    PromotionalMatchesQuery.MatchHighlight> {
  public override fun invoke(reader: onStateChanged): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(reader)
}
