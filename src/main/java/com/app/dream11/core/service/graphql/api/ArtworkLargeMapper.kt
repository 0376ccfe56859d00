/*
 * Lets Apollo build OffersQuery.ArtworkLarge from a response reader. The mapper has no fields, so
 * one instance can be reused for every call.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ArtworkLargeMapper : ResponseFieldMapper<OffersQuery.ArtworkLarge> {
  public override fun map(responseReader: ResponseReader): OffersQuery.ArtworkLarge =
      OffersQuery.ArtworkLarge(responseReader)
}
