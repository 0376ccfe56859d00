/*
 * Wraps PromotionalMatchesQuery.MatchHighlight.invoke as a function object that turns a
 * ResponseReader into one MatchHighlight value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchHighlightReader : Function1<ResponseReader,
    PromotionalMatchesQuery.MatchHighlight> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(reader)
}
