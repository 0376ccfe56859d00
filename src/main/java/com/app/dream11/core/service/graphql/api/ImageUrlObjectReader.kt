/*
 * Reads one ImageUrl entry from a list by asking the list item reader to read a nested object with
 * ImageUrlReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseReader

internal object ImageUrlObjectReader : (ResponseReader.ListItemReader) -> ImageUrl {
  override fun invoke(reader: ResponseReader.ListItemReader): ImageUrl =
      reader.readObject(ImageUrlReader)
}
