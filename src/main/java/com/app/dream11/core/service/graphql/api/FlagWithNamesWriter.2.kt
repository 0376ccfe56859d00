package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter

/**
 * A null list writes no items; each entry uses its own marshaller, in order.
 */
object FlagWithNamesWriter:Function2<List<FlagWithName>?,ListWriter.ListItemWriter,Unit>{
  override operator fun invoke(`value`:List<FlagWithName>?,listItemWriter:ListWriter.ListItemWriter){
    `value`?.forEach{listItemWriter.writeObject(it.marshaller())}
  }
}
