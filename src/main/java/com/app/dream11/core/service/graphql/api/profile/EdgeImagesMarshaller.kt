/*
 * Writes each image as an object, in list order, using that image's own marshaller; a null list
 * writes nothing, and an empty list writes nothing either.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeImagesMarshaller : (List<MiniProfileQuery.Image>?, ResponseWriter.ListItemWriter) ->
    Unit {
  override fun invoke(images: List<MiniProfileQuery.Image>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    images?.forEach { `value` ->
      listItemWriter.writeObject(`value`.marshaller())
    }
  }
}
