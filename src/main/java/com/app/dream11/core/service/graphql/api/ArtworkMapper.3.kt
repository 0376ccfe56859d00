package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Typed over Any?, yet map always returns an Artwork built by Artwork.invoke.
 */
public class ArtworkMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(responseReader)
}
