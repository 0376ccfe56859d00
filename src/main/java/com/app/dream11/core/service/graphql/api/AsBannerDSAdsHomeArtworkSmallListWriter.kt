package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/** Writes each item's marshaller to the list writer. */
internal object AsBannerDSAdsHomeArtworkSmallListWriter :
    Function2<List<OffersQuery.ArtworkSmall>?, `ComponentActivity$2$1`.Instrument, Unit> {
  public override fun invoke(list: List<OffersQuery.ArtworkSmall>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes nothing, like an empty one; items keep list order.
    list?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
