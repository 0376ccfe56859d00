/*
 * A function-typed singleton that builds an ImageUrl from a reader; ImageUrlObjectReader passes it
 * to readObject for list entries.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseReader

internal object ImageUrlReader : (ResponseReader) -> ImageUrl {
  override fun invoke(reader: ResponseReader): ImageUrl = ImageUrl.invoke(reader)
}
