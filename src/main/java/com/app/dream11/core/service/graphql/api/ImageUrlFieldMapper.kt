/*
 * Implements Apollo's ResponseFieldMapper contract for ImageUrl; map keeps no state and builds the
 * value by passing the reader straight to ImageUrl.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.ImageUrl
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageUrlFieldMapper : ResponseFieldMapper<ImageUrl> {
  override fun map(responseReader: ResponseReader): ImageUrl = ImageUrl.invoke(responseReader)
}
