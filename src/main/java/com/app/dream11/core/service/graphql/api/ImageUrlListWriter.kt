/*
 * Serializes an ImageUrl list into a response list, writing one object entry per element, in list
 * order, through that element's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ImageUrlListWriter : (List<ImageUrl>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ImageUrl>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, as an empty list does.
    if (value == null) return
    value.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
