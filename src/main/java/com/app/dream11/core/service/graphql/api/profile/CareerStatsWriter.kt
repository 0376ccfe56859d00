package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter

object CareerStatsWriter : (List<MiniProfileQuery.CareerStat?>?, ListWriter.ListItemWriter) -> Unit {
/**
 * A mapper function used to write a list of values using [ListWriter.ListItemWriter].
 */
override fun invoke(list: List<MiniProfileQuery.CareerStat?>?, listItemWriter: ListWriter.ListItemWriter) {
      // A null list writes nothing, and each null stat still gets writeObject(null).
      list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
  }
}
