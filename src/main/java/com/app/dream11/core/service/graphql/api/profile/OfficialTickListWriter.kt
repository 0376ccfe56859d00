/*
 * Serializes a nullable list of official ticks for Apollo's response writer, writing each entry
 * through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OfficialTickListWriter : Function2<List<ProfileQuery.OfficialTick?>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<ProfileQuery.OfficialTick?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (items != null) for (item in items) {
      // A null list writes nothing, and a null entry passes a null marshaller.
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
