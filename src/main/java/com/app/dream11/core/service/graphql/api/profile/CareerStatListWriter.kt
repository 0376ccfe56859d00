/*
 * Serializes a nullable list of career stats for Apollo's response writer, writing each entry
 * through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CareerStatListWriter : Function2<List<ProfileQuery.CareerStat?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(items: List<ProfileQuery.CareerStat?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (items != null) for (item in items) {
      // A null list skips the loop and writes nothing, while a null entry hands null to
      // writeObject.
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
