/*
 * Wraps PromotionalMatchesQuery.LiveBroadcast.invoke as a function object that turns a
 * ResponseReader into one LiveBroadcast value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastReader : Function1<ResponseReader,
    PromotionalMatchesQuery.LiveBroadcast> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast.invoke(reader)
}
