package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one list item as an [OffersQuery.Data1] object. */
internal object BannerDataReader : Function1<ResponseReader.ListItemReader, OffersQuery.Data1?> {
  /**
   * The block gets the item reader; the declared result type allows null.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject {
    OffersQuery.Data1(it)
  }
}
