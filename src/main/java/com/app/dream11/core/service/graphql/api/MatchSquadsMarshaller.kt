/*
 * Serializes a list of Squad values into a response list, emitting one object item per squad in
 * list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchSquadsMarshaller : Function2<List<PromotionalMatchesQuery.Squad>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.Squad>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // When the list is null, nothing is written, so no items are emitted.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
