package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one list item as an [OffersQuery.ArtworkSmall] object. */
internal object AsBannerDSAdsHomeArtworkSmallReader :
    Function1<ResponseReader.ListItemReader, OffersQuery.ArtworkSmall?> {
  /**
   * The block gets the item reader; the declared result type allows null.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject {
    OffersQuery.ArtworkSmall(it)
  }
}
