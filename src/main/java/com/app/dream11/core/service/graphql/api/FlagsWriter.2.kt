package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter

/**
 * A null list writes no items; each flag uses its own marshaller.
 */
object FlagsWriter:Function2<List<Flag>?,ListWriter.ListItemWriter,Unit>{
  override operator fun invoke(`value`:List<Flag>?,listItemWriter:ListWriter.ListItemWriter){
    `value`?.forEach{listItemWriter.writeObject(it.marshaller())}
  }
}
