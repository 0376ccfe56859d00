package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter

/**
 * A null list writes no items; each match uses its own marshaller.
 */
object MatchesWriter:Function2<List<Match>?,ListWriter.ListItemWriter,Unit>{
  override operator fun invoke(`value`:List<Match>?,listItemWriter:ListWriter.ListItemWriter){
    `value`?.forEach{listItemWriter.writeObject(it.marshaller())}
  }
}
