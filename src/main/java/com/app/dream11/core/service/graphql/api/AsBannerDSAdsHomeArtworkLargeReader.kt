package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/** Reads one list item as an [OffersQuery.ArtworkLarge] object. */
internal object AsBannerDSAdsHomeArtworkLargeReader :
    Function1<onStateChanged.ListItemReader, OffersQuery.ArtworkLarge?> {
  /**
   * The block gets the item reader; the declared result type allows null.
   */
  public override fun invoke(reader: onStateChanged.ListItemReader) = reader.readObject {
    OffersQuery.ArtworkLarge(it)
  }
}
