package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Typed over Any?, yet map always returns an Artwork built by Artwork.invoke.
 */
public class ArtworkMapper : `ComponentActivity$2$2`<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(responseReader)
}
