/*
 * Writes OffersQuery.Data1 lists, the type that BannerDataReader reads, back out through an Apollo
 * list writer, keeping the item order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each item's marshaller to the list writer. */
internal object BannerDataListWriter :
    Function2<List<OffersQuery.Data1>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<OffersQuery.Data1>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list emits nothing; otherwise each Data1 adds exactly one object entry.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
