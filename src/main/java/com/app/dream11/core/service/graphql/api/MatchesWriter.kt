/*
 * Writes a list of Match values into a response list, passing each item's own marshaller to
 * writeObject in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseWriter

object MatchesWriter:Function2<List<Match>?,ResponseWriter.ListItemWriter,Unit>{
  override operator fun invoke(`value`:List<Match>?,listItemWriter:ResponseWriter.ListItemWriter){
    // A null list writes no items.
    `value`?.forEach{listItemWriter.writeObject(it.marshaller())}
  }
}
