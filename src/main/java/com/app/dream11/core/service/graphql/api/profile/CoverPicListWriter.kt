/*
 * Serializes a nullable list of cover pics for Apollo's response writer, writing each entry
 * through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CoverPicListWriter : Function2<List<ProfileQuery.CoverPic?>?, ResponseWriter.ListItemWriter,
        Unit> {
  override fun invoke(items: List<ProfileQuery.CoverPic?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (items != null) for (item in items) {
      // A null list writes nothing, and a null entry passes a null marshaller.
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
