/*
 * Writes a list of TourMatch values into a response list through each item's marshaller, in list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.TourMatch
import com.apollographql.apollo.api.internal.ResponseWriter

object TourMatchesWriter:Function2<List<TourMatch>?,ResponseWriter.ListItemWriter,Unit>{
  override operator fun invoke(`value`:List<TourMatch>?,listItemWriter:ResponseWriter.ListItemWriter){
    // A null list writes no items.
    `value`?.forEach{listItemWriter.writeObject(it.marshaller())}
  }
}
