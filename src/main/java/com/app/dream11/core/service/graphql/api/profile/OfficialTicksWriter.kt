package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

object OfficialTicksWriter : (List<MiniProfileQuery.OfficialTick?>?, ResponseWriter.ListItemWriter) -> Unit {
/**
 * A mapper function used to write a list of values using [ResponseWriter.ListItemWriter].
 */
override fun invoke(list: List<MiniProfileQuery.OfficialTick?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes nothing, and each null tick still gets writeObject(null).
      list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
  }
}
