/*
 * Writes a list of FlagWithName values into a response list, one object per element, using each
 * element's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagWithNameWriter : Function2<List<MyMatchesCarouselQuery.FlagWithName>?,
    ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(values: List<MyMatchesCarouselQuery.FlagWithName>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and element order is kept.
    values?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
