/*
 * Reads one list item as an object through EdgeImageResponseReader, and the non-null cast requires
 * every image item to be present.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageObjectReader : (ResponseReader.ListItemReader) ->
    MiniProfileQuery.Image {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Image =
      reader.readObject(EdgeImageResponseReader) as MiniProfileQuery.Image
}
