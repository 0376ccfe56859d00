/*
 * Serializes a WnplDisplayImg list into a response list, emitting one object per element in list
 * order through each element's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.WnplDisplayImg
import com.apollographql.apollo.api.internal.ResponseWriter

internal object WnplDisplayImgListWriter : (List<WnplDisplayImg>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<WnplDisplayImg>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no entries.
    if (value == null) return
    value.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
